package com.nortevo.cricae.srilanka.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.nortevo.cricae.srilanka.MainActivity;
import com.nortevo.cricae.srilanka.NewsFeedDetailActivity;
import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.SummaryScorecardActivity;
import com.nortevo.cricae.srilanka.models.PushNotificationModel;

/**

 * This {@link IntentService} does the actual handling of the GCM message.
 * <p/>
 * GcmBroadcastReceiver (a WakefulBroadcastReceiver) holds a partial wake lock for this service
 * while the service does its work. When the service is finished, it calls {@code completeWakefulIntent()} to release the wake lock.
 */

public class GcmIntentService extends IntentService {
    // Sets an ID for the notification, so it can be updated
    private static final int notifyID = 1;
    /**
     * Group key shared by every notification this service posts; with setGroupSummary(true) each
     * post becomes the group's summary.
     */
    static final String GROUP_KEY_IDS = "group_key_emails";
    private String dir;
    private String message;
    private String id;
    private String timeStamp;
    private String msgType;
    private String matchId;

    /**
     * IntentService needs a worker-thread name; the no-argument constructor below is the one the
     * system uses to create the service.
     */
    public GcmIntentService(String name) {
        super(name);
    }

    public GcmIntentService() {
        super("Name");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, one intent at a time.
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging.getInstance(this);
        assert extras != null;
        // An empty bundle skips everything but completeWakefulIntent below.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            Log.d("Message-", extras.toString());
            message = extras.getString("message");
            id = extras.getString("id");
            dir = extras.getString("dir");
            timeStamp = extras.getString("timeStamp");
            msgType = extras.getString("msgType");
            matchId = extras.getString("matchId");

            PushNotificationModel obj = new PushNotificationModel();
            // "id" and "matchId" are read as ints here but as strings above; a bundle key holds
            // one type, so one of each pair comes back as the default.
            obj.setId(extras.getInt("id"));
            obj.setDir(extras.getString("dir"));
            obj.setTimeStamp(extras.getString("timeStamp"));
            obj.setMsgType(extras.getString("msgType"));
            obj.setMatchId(extras.getInt("matchId"));
            obj.setNewsSubject(extras.getString("message"));
            obj.setTeamAShort(extras.getString("message"));
            obj.setTeamBShort(extras.getString("message"));

            Intent newIntent = null;
            // msgType is null when the push has no "msgType" key. Only FTN, LIVE and TVS produce a
            // notification; any other type or none posts nothing.
            if ("FTN".equalsIgnoreCase(msgType)) {
                newIntent = new Intent(GcmIntentService.this, NewsFeedDetailActivity.class);
                // News pushes show "newsSubject" rather than "message" as the notification text.
                message = extras.getString("newsSubject");
            }
            if ("LIVE".equalsIgnoreCase(msgType)) {
                newIntent = new Intent(GcmIntentService.this, SummaryScorecardActivity.class);

            }
            if ("TVS".equalsIgnoreCase(msgType)) {
                newIntent = new Intent(GcmIntentService.this, MainActivity.class);
            }

            // The notification text is read from the message field, so it must be set before this
            // call.
            if(newIntent!= null)
                showNotification(extras, newIntent);
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Posts under the fixed notifyID, so each push replaces the previous one instead of stacking.
     */
    public void showNotification(Bundle extras, Intent newIntent) {
        try{
            Notification.Builder changesReceived = new Notification.Builder(this);
            changesReceived.setSmallIcon(R.drawable.ic_launcher);
            changesReceived.setStyle(new Notification.BigTextStyle().bigText(message));
            changesReceived.setContentTitle("PTV SPORTS");
            changesReceived.setContentText(message);
            changesReceived.setDefaults(Notification.DEFAULT_ALL);
            changesReceived.setAutoCancel(true);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The whole push payload is forwarded so the target activity can read the same keys.
            newIntent.putExtras(extras);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Request code 1 plus FLAG_UPDATE_CURRENT reuses one PendingIntent, and its extras are
            // overwritten by the latest push.
            PendingIntent activity = PendingIntent.getActivity(this, 1, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            changesReceived.setGroup(GROUP_KEY_IDS);
            changesReceived.setGroupSummary(true);

            changesReceived.setContentIntent(activity);
            manager.notify(notifyID, changesReceived.build());
        }
        catch (Exception e)
        {
            // Failures are only printed; the wake lock is still released by the caller.
            System.out.println("GcmIntentService:"+e.toString());
        }


    }
}
