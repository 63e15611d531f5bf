/*
 * Readdresses the incoming intent to GcmIntentService in this package and starts that service with
 * startWakefulService, which holds a wake lock until the service releases it. The broadcast's
 * result is then set to RESULT_OK.
 */
package com.nortevo.cricae.srilanka.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives a push and hands it to GcmIntentService under a wake lock.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName service = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(service));
        setResultCode(Activity.RESULT_OK);
    }
}
