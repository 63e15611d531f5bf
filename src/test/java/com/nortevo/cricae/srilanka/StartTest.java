package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void splashStoresTheGcmTokenAndOpensMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The token arrives from a background registration, so the test waits for it.
        waitFor(() -> !context().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(SplashActivity.GCM_TOKEN, "").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        launchNext(splash, MainActivity.class);
    }

    @Test
    public void leavingTheSplashBeforeTheDelayOpensNothing() {
        // Leaving before the delay must cancel the pending start; 3 s is well past the delay.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void menuListsItsItemsAndAboutUsOpensAboutActivity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = findMenu(main.getWindow().getDecorView());
        // Six rows, the first of which is a heading that is not enabled.
        assertEquals(6, menu.getCount());
        String[] texts = new String[6];
        for (int i = 0; i < 6; i++) {
            texts[i] = ((TextView) menu.getAdapter().getView(i, null, menu)).getText().toString();
        }
        assertEquals("FEATURES|Matches|Standings|Media|Mobile TV|About Us", String.join("|", texts));
        assertFalse(menu.getAdapter().isEnabled(0));

        // Position 5 is About Us.
        menu.performItemClick(null, 5, 5);
        AboutActivity about = launchNext(main, AboutActivity.class);
        WebView page = (WebView) about.findViewById(R.id.webviewAbout);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Maplecrest"));
    }

    /**
     * Depth-first search for the first ListView; returns null when there is none.
     */
    static ListView findMenu(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
