/*
 * Shows a dialog that asks the user to register the device again. Only the OK button calls back
 * into the given Reregistration; Cancel closes the dialog without a callback.
 */
package com.nortevo.cricae.srilanka;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks a device that the server does not know to register again.
 */
public class AlertDialogRegistration {

    public interface Reregistration {
        void moveToReregistration();
    }

    public static void showAlertDialog(Context context, final Reregistration reregistration) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.alert_reregister_title)
                .setMessage(R.string.alert_reregister_msg)
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton(R.string.alert_button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        reregistration.moveToReregistration();
                    }
                })
                .setNegativeButton(R.string.alert_button_cancel, null)
                .show();
    }
}
