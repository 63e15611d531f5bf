/*
 * Builds an alert with the error title, the invalid-number message and one OK button. The button's
 * null listener means a tap only dismisses the dialog. It keeps no state.
 */
package com.nortevo.cricae.srilanka.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.nortevo.cricae.srilanka.R;

/**
 * Tells the user that the phone number entered is not valid.
 */
public class InvalidDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alert_error_title)
                .setMessage(R.string.invalid_number_msg)
                .setPositiveButton(R.string.alert_button_ok, null)
                .create();
    }
}
