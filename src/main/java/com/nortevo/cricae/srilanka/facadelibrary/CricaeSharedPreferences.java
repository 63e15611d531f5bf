package com.nortevo.cricae.srilanka.facadelibrary;

import android.app.AlertDialog;
import android.content.Context;

import com.nortevo.cricae.srilanka.R;

/**
 * Shared error dialog of the screens.
 */
public class CricaeSharedPreferences {

    /**
     * Shows title and message, or the default error title and message when they are null.
     */
    public static void showErrorDialog(String title, String message, Context context) {
        // The context must be able to host a window, such as an Activity. OK only closes the
        // dialog and calls nothing back.
        new AlertDialog.Builder(context)
                .setTitle(title != null ? title : context.getString(R.string.alert_error_title))
                .setMessage(message != null ? message : context.getString(R.string.alert_error_message))
                .setPositiveButton(R.string.alert_button_ok, null)
                .show();
    }
}
