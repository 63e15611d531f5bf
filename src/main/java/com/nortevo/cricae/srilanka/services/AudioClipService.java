/*
 * Plays the audio URLs from the start intent one after another in a foreground service whose
 * custom notification shows the title and a status line. onStartCommand builds a fresh MediaPlayer
 * with this service as every listener and prepares the first URL asynchronously. onPrepared starts
 * playback, and onCompletion advances currentPlayingIndex to prepare the next URL or, after the
 * last, releases the player and stops the service. The notification button broadcasts the stop
 * action that CommentaryBroadcastRecevier turns into stopService; onDestroy then clears the
 * commentary flag, releases the player and broadcasts a completion action.
 */
package com.nortevo.cricae.srilanka.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.staticmembers.StaticMethod;

import java.io.IOException;

/**
 * One instance receives all four player callbacks, so every callback works on the same fields.
 */
public class AudioClipService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    private MediaPlayer mediaPlayer;
    private String streamUrl;
    private String clipTitle;
    private RemoteViews views;
    private NotificationCompat.Builder builder;
    private String streamUrls[];
    /**
     * Index into streamUrls of the clip now loading or playing; each start sets it to 0 and each
     * completion increments it.
     */
    private int currentPlayingIndex = 0;
    /**
     * When true, the shared commentary-playing preference is set at start and cleared in
     * onDestroy.
     */
    private boolean fromCommentary;

    public AudioClipService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must carry a non-empty URL array, because the first entry is read below
        // without a length check.
        streamUrls = intent.getStringArrayExtra("audioClipUrls");
        currentPlayingIndex = 0;
        clipTitle = intent.getStringExtra("audioClipTitle");
        fromCommentary = intent.getBooleanExtra("fromCommentary", false);
        if (fromCommentary)
            StaticMethod.setCommentaryPlaying(this, true);
        // A new start replaces the clip that may still be playing.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // An IOException here is only printed, and no preparation starts, so onPrepared never
            // runs; the notification below is still posted.
            mediaPlayer.setDataSource(streamUrls[currentPlayingIndex]);

            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker("Connecting to server");
        builder.setOngoing(true);
        builder.setAutoCancel(true);


        views = new RemoteViews(getPackageName(), R.layout.custom_notification);
        views.setTextViewText(R.id.textViewNotiStatus, "Connecting...");

        Intent i = new Intent(this, CommentaryBroadcastRecevier.class);
        i.setAction("android.rville.cric.ae.intent.STOP_COMMENATRY");


        // Tapping the notification button sends the stop broadcast to CommentaryBroadcastRecevier,
        // which stops this service.
        views.setOnClickPendingIntent(R.id.buttonNoti, PendingIntent.getBroadcast(this, 0, i, 0));
        views.setTextViewText(R.id.textViewNotiText, clipTitle);
        builder.setContent(views);
        // Every status update reuses id 11, so each startForeground call replaces this
        // notification instead of adding one.
        startForeground(11, builder.build());

        // A restart after the process is killed delivers the last intent again, never a null one.
        return START_REDELIVER_INTENT;

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        views.setTextViewText(R.id.textViewNotiStatus, "Playing");
        builder.setTicker("Server connected");
        startForeground(11, builder.build());
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With three URLs, the first completion makes the index 1, and 3 > 1 prepares URL 1. After
        // the third clip the index is 3, equal to the length, so the else branch ends the service.
        currentPlayingIndex++;
        if (streamUrls.length > currentPlayingIndex) {
            try {
                views.setTextViewText(R.id.textViewNotiStatus, "Connecting...");
                builder.setTicker("Connecting to the server");
                startForeground(11, builder.build());

                // Stop and reset bring the player back to the idle state, which setDataSource
                // needs before the next URL.
                mediaPlayer.stop();
                mediaPlayer.reset();

                mediaPlayer.setDataSource(streamUrls[currentPlayingIndex]);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (streamUrls.length == currentPlayingIndex && mediaPlayer != null) {
            // After the last clip the player is released and nulled, so onDestroy, run by
            // stopSelf, does not release it a second time.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            stopSelf();
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            views.setTextViewText(R.id.textViewNotiStatus, "Connection error, please try later.");
            builder.setTicker("Error");
            startForeground(11, builder.build());
        }
        mediaPlayer.release();
        mediaPlayer = null;
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fromCommentary)
            StaticMethod.setCommentaryPlaying(this, false);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        Intent i = new Intent();
        i.setAction("android.rville.cric.ae.intent.COMMENATRY_COMPELTED");
        sendBroadcast(i);
        stopForeground(true);

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            views.setTextViewText(R.id.textViewNotiStatus, "Buffering...");
            builder.setTicker("Buffering...");
            startForeground(11, builder.build());
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            views.setTextViewText(R.id.textViewNotiStatus, "Playing");
            builder.setTicker("Playing");
            startForeground(11, builder.build());

        }

        return true;
    }
}
