package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SettingsTest extends AppTestBase {

    /** The countries are asked first and tasks run one after another, so both have arrived. */
    private static SettingsActivityNew loaded() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(2);
        SettingsActivityNew settings = launchNext(main, SettingsActivityNew.class);
        waitFor(() -> ((TextView) settings.findViewById(R.id.tvSelectCountry)).getText().toString().equals("Sri Lanka"));
        return settings;
    }

    /** What the stub backend now holds for the device, asked the way the app asks. */
    private static String stored() throws Exception {
        try (InputStream in = new URL(StaticParameters.baseUrl + StaticParameters.getSettings + DEVICE_ID).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void savedSettingsFillTheControlsAndAToggleIsPosted() throws Exception {
        SettingsActivityNew settings = loaded();
        assertEquals("Sri Lanka", ((TextView) settings.findViewById(R.id.tvSelectCountry)).getText().toString());
        assertTrue(((CheckBox) settings.findViewById(R.id.cbWicket)).isChecked());
        assertEquals(2, ((LinearLayout) settings.findViewById(R.id.lyProgramsId)).getChildCount());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvTVShows).getVisibility());

        settings.findViewById(R.id.cbFour).performClick();
        waitFor(() -> stored().contains("\"fourHitAlert\":true"));
    }

    @Test
    public void countryPickedInTheDialogIsSaved() throws Exception {
        SettingsActivityNew settings = loaded();
        settings.findViewById(R.id.tvSelectCountry).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(5, dialog.getItems().length);
        dialog.clickOnItem(1);
        waitFor(() -> stored().contains("\"favoriteCountry\":\"India\""));
    }

    @Test
    public void withNoCountrySavingIsRefused() throws Exception {
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240052222220");
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        settings.findViewById(R.id.cbSix).performClick();
        assertEquals(settings.getString(R.string.settings_country_error), ShadowToast.getTextOfLatestToast());
    }
}
