package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.StubBackend;

/**
 * Registration by number and PIN; the PIN is read from the stub as the phone would receive it by
 * SMS.
 */
public class RegistrationTest extends AppTestBase {

    private static RegistrationActivity enter(String number) {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) registration.findViewById(R.id.txtphnum)).setText(number);
        registration.findViewById(R.id.btncontinue).performClick();
        return registration;
    }

    private static PinActivity pinScreen() throws Exception {
        // The local form 03001234567 is expected to be stored as 923001234567 once confirmed.
        RegistrationActivity registration = enter("03001234567");
        waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
        return launchNext(registration, PinActivity.class);
    }

    /**
     * The confirm button is found by position, as the second child of the PIN field's parent.
     */
    private static void confirm(PinActivity pin) {
        ((ViewGroup) pin.findViewById(R.id.txtpin).getParent()).getChildAt(1).performClick();
    }

    @Test
    public void numberThenPinRegistersAndOpensMainActivity() throws Exception {
        PinActivity pin = pinScreen();
        // The PIN is not handed to the screen, so it has to be typed.
        assertNull(pin.getIntent().getStringExtra("userPin"));
        ((EditText) pin.findViewById(R.id.txtpin)).setText(StubBackend.sentPin(DEVICE_ID));
        confirm(pin);
        waitFor(() -> shadowOf(pin).peekNextStartedActivity() != null);
        launchNext(pin, MainActivity.class);
        SharedPreferences prefs = context().getSharedPreferences(SplashActivity.PREFS_NAME, 0);
        assertEquals(DEVICE_ID, prefs.getString(SplashActivity.UUID_KEY, ""));
        assertEquals("923001234567", prefs.getString(SplashActivity.PHNUM_KEY, ""));
    }

    @Test
    public void emptyOrWrongPinIsRefusedAndTheRightOneStillConfirms() throws Exception {
        PinActivity pin = pinScreen();
        // The toast for an empty PIN is checked at once; the toast for a wrong PIN is checked only
        // after waiting.
        confirm(pin);
        assertEquals("Please enter correct PIN", ShadowToast.getTextOfLatestToast());
        ((EditText) pin.findViewById(R.id.txtpin)).setText("12");
        confirm(pin);
        waitFor(() -> context().getString(R.string.toast_pin_error_msg).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong PIN must neither leave the screen nor open another, so the right PIN can still
        // be entered.
        assertEquals(null, shadowOf(pin).peekNextStartedActivity());
        assertFalse(pin.isFinishing());
        ((EditText) pin.findViewById(R.id.txtpin)).setText(StubBackend.sentPin(DEVICE_ID));
        confirm(pin);
        waitFor(() -> shadowOf(pin).peekNextStartedActivity() != null);
        launchNext(pin, MainActivity.class);
    }

    @Test
    public void tooShortOrInvalidNumbersAreRefused() {
        // Two digits is too short and gives a toast.
        enter("03");
        assertEquals(context().getString(R.string.toast_reg_error), ShadowToast.getTextOfLatestToast());
        // A number with a dash is refused through a dialog fragment tagged phn_num, not a toast.
        RegistrationActivity registration = enter("0-300");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(registration.getSupportFragmentManager().findFragmentByTag("phn_num"));
    }
}
