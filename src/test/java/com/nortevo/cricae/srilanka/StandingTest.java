package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Standings table with fixed row slots for two groups; slots without a team are hidden.
 */
public class StandingTest extends AppTestBase {

    private StandingActivity openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = StartTest.findMenu(main.getWindow().getDecorView());
        // Position 2 is Standings.
        menu.performItemClick(null, 2, 2);
        return launchNext(main, StandingActivity.class);
    }

    @Test
    public void bothGroupsFillOnlyTheirRows() throws Exception {
        StandingActivity standings = openFromMenu();
        // Waits for the first group B row as the sign that the table was filled.
        waitFor(() -> standings.findViewById(R.id.b1).getVisibility() == View.VISIBLE);
        assertEquals("Afghanistan", ((TextView) standings.findViewById(R.id.tT5N)).getText().toString());
        assertEquals("-0.901", ((TextView) standings.findViewById(R.id.tT5NRR)).getText().toString());
        assertEquals(View.VISIBLE, standings.findViewById(R.id.a5).getVisibility());
        // Group A fills five rows, so a6 stays hidden; group B fills four, so b5 stays hidden.
        assertEquals(View.GONE, standings.findViewById(R.id.a6).getVisibility());
        assertEquals("West Indies", ((TextView) standings.findViewById(R.id.tT4NB)).getText().toString());
        assertEquals("3", ((TextView) standings.findViewById(R.id.tT4MB)).getText().toString());
        assertEquals(View.VISIBLE, standings.findViewById(R.id.b4).getVisibility());
        assertEquals(View.GONE, standings.findViewById(R.id.b5).getVisibility());
    }

    @Test
    public void standingsArrivingWhilePausedAreFetchedAgainOnResume() throws Exception {
        ActivityController<StandingActivity> controller;
        // Setup and pause run under cacheLock(), so the standings arrive only after the activity
        // is paused.
        synchronized (cacheLock()) {
            controller = Robolectric.buildActivity(StandingActivity.class).setup().pause();
        }
        // Lets the activity's fetch threads finish while it is still paused.
        awaitThreadsOf(StandingActivity.class);
        controller.resume();
        waitFor(() -> controller.get().findViewById(R.id.b1).getVisibility() == View.VISIBLE);
        // The progress dialog must be closed once the fetch after resume is done.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void unknownDeviceIsAskedToRegisterAgain() throws Exception {
        // The stub has no settings for this id, so it answers with status false.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("000000000000001");
        StandingActivity standings = openFromMenu();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        launchNext(standings, RegistrationActivity.class);
        // The UUID is overwritten with an empty string; the default "x" shows that the key was not
        // removed.
        assertEquals("", context().getSharedPreferences(SplashActivity.PREFS_NAME, 0).getString(SplashActivity.UUID_KEY, "x"));
    }
}
