/*
 * Reacts to phone-state broadcasts. A ringing state rebroadcasts the stop-commentary action, which
 * CommentaryBroadcastRecevier turns into stopping AudioClipService; off-hook and idle are only
 * logged.
 */
package com.nortevo.cricae.srilanka.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class IncomingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String state= intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)){

            // The intent has only an action and no component, so it reaches any receiver
            // registered for that action.
            Intent i = new Intent();
            i.setAction("android.rville.cric.ae.intent.STOP_COMMENATRY");
            context.sendBroadcast(i);

        }

        else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
        {
            Log.d("KIA MILA","phone received");
        }

        else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE))
        {

            Log.d("KIA MILA","phone idle");
        }



    }
}
