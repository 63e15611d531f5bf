package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.nortevo.cricae.srilanka.services.AudioClipService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


import stub.StubBackend;

/**
 * Purchase checks and playback; the stub backend reports a product bought only after a test calls
 * recordPurchase for this device.
 */
public class PurchaseTest extends AppTestBase {

    private static final String COMMENTARY = "http://audio.cricae.example/live/101.mp3";
    private static final String STREAM = "http://tv.cricae.example/live/101.m3u8";

    /** The live match with its commentary and stream reported by the summary page. */
    private static SummaryScorecardActivity liveMatch() throws Exception {
        SummaryScorecardActivity match = MatchScreenTest.open(101, "play in progress", "SL", "IND");
        // Waits for the play/pause icon, so the clicks that follow act on a summary that has
        // loaded.
        waitFor(() -> match.findViewById(R.id.imageViewCommentaryPlayPause).isShown());
        return match;
    }

    /**
     * A progress dialog can be the latest dialog while the purchase check runs; waiting past it
     * returns the offer dialog itself.
     */
    private static AlertDialog offer() throws Exception {
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The URLs handed to the next VideoPlayerActivity, in the order they are to play.
     */
    private static String[] playedBy(SummaryScorecardActivity match) throws Exception {
        waitFor(() -> shadowOf(match).peekNextStartedActivity() != null);
        return launchNext(match, VideoPlayerActivity.class).getIntent().getStringArrayExtra("videoStreamingUrls");
    }

    /**
     * The resource id the image's drawable was built from, which tells the play icon from the
     * pause icon.
     */
    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unpaidCommentaryOffersTheProductAndBuySendsTheSms() throws Exception {
        SummaryScorecardActivity match = liveMatch();
        match.findViewById(R.id.imageViewCommentaryPlayPause).performClick();
        offer().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work, so the SMS has been sent before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("4646", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("CRICAE,pid:cricae.audio.101", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void paidCommentaryPlaysAndStopsOnTheNotificationAndOnACall() throws Exception {
        // Recorded before the match opens, so the purchase check finds it.
        StubBackend.recordPurchase(DEVICE_ID, "cricae.audio.101");
        // Registers the commentary URL with the media shadow as a 600000 ms clip with no
        // preparation delay, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(COMMENTARY), new ShadowMediaPlayer.MediaInfo(600000, 0));
        SummaryScorecardActivity match = liveMatch();
        ImageView playPause = (ImageView) match.findViewById(R.id.imageViewCommentaryPlayPause);
        playPause.performClick();
        Application app = (Application) context();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertArrayEquals(new String[]{COMMENTARY}, started.getStringArrayExtra("audioClipUrls"));
        assertEquals(R.drawable.ic_audio_pu, drawn(playPause));

        // The shadow only records the start, so the same intent is replayed into a service built
        // here.
        ServiceController<AudioClipService> service = Robolectric.buildService(AudioClipService.class, started).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player(service.get()).isPlaying());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // Sent as the notification's stop action would send it.
        app.sendBroadcast(new Intent("android.rville.cric.ae.intent.STOP_COMMENATRY"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AudioClipService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The recorded stop does not end the built service, so it is destroyed by hand before the
        // icon is checked.
        service.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_audio_pl, drawn(playPause));

        // A ringing call is the second way to stop commentary, and it must ask for the same stop.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AudioClipService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }


    @Test
    public void paidLiveStreamPlaysTheAdThenTheStream() throws Exception {
        StubBackend.recordPurchase(DEVICE_ID, "cricae.live.101");
        SummaryScorecardActivity match = liveMatch();
        match.findViewById(R.id.ivWatchLiveStreamId).performClick();
        // The ad comes first and the stream second.
        assertArrayEquals(new String[]{"http://ads.cricae.example/video/cricae-promo.mp4", STREAM}, playedBy(match));
    }

    @Test
    public void withTheAdServerDownTheStreamPlaysAlone() throws Exception {
        StubBackend.recordPurchase(DEVICE_ID, "cricae.live.101");
        // Every ad request now gets a 404, so the stream must play with no ad in front of it.
        StubBackend.setAdServerDown(true);
        SummaryScorecardActivity match = liveMatch();
        match.findViewById(R.id.ivWatchLiveStreamId).performClick();
        assertArrayEquals(new String[]{STREAM}, playedBy(match));
    }

    @Test
    public void withTheAdServerDownAMatchWithoutStreamPlaysOnlyPtv() throws Exception {
        // For a match without a stream, the fallback PTV URL must be the only one handed to the
        // player.
        StubBackend.recordPurchase(DEVICE_ID, "cricae.live.102");
        StubBackend.setAdServerDown(true);
        SummaryScorecardActivity match = MatchScreenTest.open(102, "play in progress", "PAK", "BAN");
        waitFor(() -> match.findViewById(R.id.imageViewCommentaryPlayPause).isShown());
        match.findViewById(R.id.ivWatchLiveStreamId).performClick();
        assertArrayEquals(new String[]{match.getString(R.string.ptv_live_stream_url)}, playedBy(match));
        // No second activity may follow the player.
        assertNull(shadowOf(match).getNextStartedActivity());
    }

    @Test
    public void mobileTvPlaysThePtvStream() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = StartTest.findMenu(main.getWindow().getDecorView());
        // Position 4 is Mobile TV in the menu order that StartTest checks.
        menu.performItemClick(null, 4, 4);
        VideoPlayerActivity player = launchNext(main, VideoPlayerActivity.class);
        assertArrayEquals(new String[]{main.getString(R.string.ptv_live_stream_url)},
                player.getIntent().getStringArrayExtra("videoStreamingUrls"));
    }

    @Test
    public void bannerShowsItsAdAndATapOpensTheRedirect() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddServerHandler banner = (AddServerHandler) main.findViewById(R.id.addServerHandler);
        // The banner loads asynchronously, so both its image and its click listener must be set
        // before the tap.
        waitFor(() -> banner.getDrawable() != null && banner.hasOnClickListeners());
        banner.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://ads.cricae.example/banner"), opened.getData());
    }
}
