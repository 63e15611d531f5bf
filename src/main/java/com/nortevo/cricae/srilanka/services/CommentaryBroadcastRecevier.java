/*
 * Stops AudioClipService when it receives the stop-commentary action, which the service's
 * notification button and IncomingCallReceiver both broadcast; other actions are ignored.
 */
package com.nortevo.cricae.srilanka.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentaryBroadcastRecevier extends BroadcastReceiver {
    public CommentaryBroadcastRecevier() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("android.rville.cric.ae.intent.STOP_COMMENATRY")) {
            Intent i = new Intent(context, AudioClipService.class);
            context.stopService(i);
        }
    }
}
