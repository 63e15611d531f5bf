package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.facadelibrary.StaticParameters;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Settings screens, checked against the stub's stored copy for this device.
 */
public class SettingsTest extends AppTestBase {

    /** The countries are asked first and tasks run one after another, so both have arrived. */
    private static SettingsActivityNew loaded() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks options-menu item id 2, which must open SettingsActivityNew.
        shadowOf(main).clickMenuItem(2);
        SettingsActivityNew settings = launchNext(main, SettingsActivityNew.class);
        waitFor(() -> ((TextView) settings.findViewById(R.id.tvSelectCountry)).getText().toString().equals("Sri Lanka"));
        return settings;
    }

    /** What the stub backend now holds for the device, asked the way the app asks. */
    private static String stored() throws Exception {
        // Reads straight from the stub, so the stored state is checked rather than anything the
        // app holds.
        try (InputStream in = new URL(StaticParameters.baseUrl + StaticParameters.getSettings + DEVICE_ID).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void savedSettingsFillTheControlsUnchangedAndAToggleIsPosted() throws Exception {
        String before = stored();
        SettingsActivityNew settings = loaded();
        // Requests run one after another: once this task runs, any save that filling posted is done.
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        assertTrue(drained.await(10, TimeUnit.SECONDS));
        // Filling the controls from saved settings must not post a changed save.
        assertEquals(before, stored());
        assertTrue(((CheckBox) settings.findViewById(R.id.cbSix)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.cbFavouriteTeamNews)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.cbWicket)).isChecked());
        // Two programme rows are built from the stored tvShows list.
        assertEquals(2, ((LinearLayout) settings.findViewById(R.id.lyProgramsId)).getChildCount());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvTVShows).getVisibility());

        settings.findViewById(R.id.cbFour).performClick();
        // Polls the server until the save triggered by the click has landed.
        waitFor(() -> stored().contains("\"fourHitAlert\":true"));
        // After a save the stub keeps the offered tvShows list, so both shows are still listed.
        assertTrue(stored().contains("\"tvShows\":[\"Cricket Tonight\",\"Game On\"]"));
    }

    @Test
    public void countryPickedInTheDialogIsSaved() throws Exception {
        SettingsActivityNew settings = loaded();
        settings.findViewById(R.id.tvSelectCountry).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Five countries come from the stub data, and item 1 is India.
        assertEquals(5, dialog.getItems().length);
        dialog.clickOnItem(1);
        waitFor(() -> stored().contains("\"favoriteCountry\":\"India\""));
    }

    @Test
    public void withNoCountrySavingIsRefused() throws Exception {
        // The stub holds no settings for this device id, so no country is stored.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240052222220");
        // Set on, so the wait below sees the screen replace it with the server's answer.
        StaticMethod.setSettingsSixes(context(), true);
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        CheckBox six = (CheckBox) settings.findViewById(R.id.cbSix);
        waitFor(() -> !six.isChecked());
        six.performClick();
        assertEquals(settings.getString(R.string.settings_country_error), ShadowToast.getTextOfLatestToast());
    }
}
