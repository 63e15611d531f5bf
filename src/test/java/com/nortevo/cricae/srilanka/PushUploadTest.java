package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nortevo.cricae.srilanka.gcm.GcmIntentService;
import com.nortevo.cricae.srilanka.interfaces.IFileUploadCallback;
import com.nortevo.cricae.srilanka.loaction.LocationServiceErrorMessages;
import com.nortevo.cricae.srilanka.models.FileUpdateStatusModel;
import com.nortevo.cricae.srilanka.models.ParamSendMessageOrFileToHostModel;
import com.nortevo.cricae.srilanka.util.ImageUploadUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/**
 * Push handling and file upload, run against the stub backend.
 */
public class PushUploadTest extends AppTestBase {

    /** Delivers a push as the push service would and lets GcmIntentService handle it. */
    private static List<Notification> push(String msgType) {
        Application app = (Application) context();
        // Broadcast in the form the push service uses: the RECEIVE action with the app's package
        // as its category.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("message", "Live: SL v IND").putExtra("newsSubject", "Kohli steers India's chase")
                .putExtra("msgType", msgType).putExtra("id", "3").putExtra("matchId", "101"));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver only starts GcmIntentService; the shadow records that start, and the
        // service is then built and run by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(GcmIntentService.class, started).handleIntent();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newsPushOpensTheNewsWithItsSubject() {
        // The msgType picks the notification: FTN opens news and LIVE opens a match.
        Notification notification = push("FTN").get(0);
        assertEquals("Kohli steers India's chase", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = opened(notification);
        assertEquals(NewsFeedDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("id"));
    }

    @Test
    public void livePushOpensTheMatchScreenAndOtherTypesPostNothing() {
        Intent intent = opened(push("LIVE").get(0));
        assertEquals(SummaryScorecardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("matchId"));
        ((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        assertTrue(push("CHAT").isEmpty());
        // A push with no msgType posts nothing either.
        assertTrue(push(null).isEmpty());
    }

    @Test
    public void uploadReportsTheReplyOrTheRefusal() throws Exception {
        // Slot 0 holds the reply to an upload and slot 1 the error message.
        final String[] outcome = new String[2];
        IFileUploadCallback callback = new IFileUploadCallback() {
            public void onFileUpload(long groupId, String fileUrl) {
                outcome[0] = fileUrl;
            }

            public void onFileUploadError(long groupId, String message, String messageType) {
                outcome[1] = message;
            }
        };
        ParamSendMessageOrFileToHostModel param = new ParamSendMessageOrFileToHostModel();
        param.setSenderUUID(DEVICE_ID);
        param.setSenderNumber("923001234567");
        param.setTargetNumber("923331112222");
        param.setMsgType("IMG");
        param.setTvsn("1");
        param.setDirection("out");
        param.setFileType("png");
        File photo = File.createTempFile("photo", ".png");
        // Five bytes, so the stub's reply must report size 5.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        String upload = "http://127.0.0.1:" + Integer.getInteger("stub.port") + "/upload";

        new ImageUploadUtil(callback).uploadFile(1, upload, photo.getPath(), param);
        assertTrue(outcome[0], outcome[0].contains("\"size\":5"));

        // An empty file sends an empty part, which the stub refuses with 400.
        File empty = File.createTempFile("empty", ".png");
        new ImageUploadUtil(callback).uploadFile(2, upload, empty.getPath(), param);
        assertTrue(outcome[1], outcome[1].contains("400"));

        // The uploaded flag is read by reflection.
        Field uploaded = FileUpdateStatusModel.class.getDeclaredField("uploaded");
        uploaded.setAccessible(true);
        // Without a callback, the outcome comes back as the returned status model.
        assertTrue(uploaded.getBoolean(new ImageUploadUtil().uploadFile(3, upload, photo.getPath(), param)));
        outcome[1] = null;
        // A .png path is answered with an image rather than JSON, so the upload must report an
        // error.
        new ImageUploadUtil(callback).uploadFile(4, upload.replace("/upload", "/reply.png"), photo.getPath(), param);
        assertTrue(outcome[1] != null);
    }

    @Test
    public void errorStringsOfKnownAndUnknownCodes() {
        // Code 7 has its own message, while 42 falls through to the unknown message.
        assertEquals(context().getString(R.string.connection_error_network), LocationServiceErrorMessages.getErrorString(context(), 7));
        assertEquals(context().getString(R.string.connection_error_unknown), LocationServiceErrorMessages.getErrorString(context(), 42));
    }
}
