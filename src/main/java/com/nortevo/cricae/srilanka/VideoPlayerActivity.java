/*
 * Plays the given URLs in order on one full-screen VideoView. Both completion and error move on to
 * the next index through play, and that method finishes the activity once the index runs past the
 * end.
 */
package com.nortevo.cricae.srilanka;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the "videoStreamingUrls" one after another (an ad, then the stream) and closes after the
 * last; "isVideo" adds the media controls.
 */
public class VideoPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private VideoView videoView;
    private String[] urls;
    /**
     * Index of the URL now playing; the completion and error callbacks advance from it.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        urls = getIntent().getStringArrayExtra("videoStreamingUrls");
        if (getIntent().getBooleanExtra("isVideo", false)) {
            videoView.setMediaController(new MediaController(this));
        }
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        play(0);
    }

    private void play(int index) {
        // current is set before the bounds check, so the callbacks always advance from the last
        // index tried.
        current = index;
        // A missing extra or an empty array closes the screen at once; with two URLs, play(2)
        // after the second ends finishes the activity.
        if (urls == null || index >= urls.length) {
            finish();
            return;
        }
        videoView.setVideoURI(Uri.parse(urls[index]));
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        play(current + 1);
    }

    /** A video that cannot play is skipped. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        play(current + 1);
        // Returning true marks the error as handled, so the completion callback does not also run
        // and skip a second URL.
        return true;
    }
}
