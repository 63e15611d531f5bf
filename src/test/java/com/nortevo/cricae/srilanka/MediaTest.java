/*
 * Exercises the media screen reached from the main menu, with its video, audio and wallpaper
 * lists, and the service that plays audio clips. `media()` opens the main activity, taps menu
 * entry 3 and waits until all three adapters are filled, so each tap test starts from loaded
 * lists. Flows that pass through a dialog use `dialog()`, which waits past any progress loader to
 * the latest real alert. Recording a purchase on `StubBackend` before loading chooses between the
 * SMS offer and playback for an audio clip.
 */
package com.nortevo.cricae.srilanka;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.AdapterView;

import com.nortevo.cricae.srilanka.fragments.VideoContentFragment;
import com.nortevo.cricae.srilanka.fragments.WallpaperFragment;
import com.nortevo.cricae.srilanka.services.AudioClipService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import stub.StubBackend;

public class MediaTest extends AppTestBase {

    /**
     * The two clip URLs are registered with `ShadowMediaPlayer` in the playback test, and the
     * service intent must list them in this order.
     */
    private static final String PRESS_1 = "http://audio.cricae.example/clips/press-1.mp3";
    private static final String PRESS_2 = "http://audio.cricae.example/clips/press-2.mp3";

    /** Media, opened from the menu, with its three lists filled. */
    private static AudioClipActivity media() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `performItemClick(null, 3, 3)` passes position and id 3 with no clicked view, so the
        // menu handler chooses the media entry from the position or id alone.
        StartTest.findMenu(main.getWindow().getDecorView()).performItemClick(null, 3, 3);
        AudioClipActivity media = launchNext(main, AudioClipActivity.class);
        // The three lists are expected to hold 3 videos, 2 audio clips and 4 wallpapers once
        // loaded.
        waitFor(() -> count(media, R.id.gridViewVideoClip22) == 3 && count(media, R.id.listViewAudio) == 2
                && count(media, R.id.gridWallpaper) == 4);
        return media;
    }

    private static int count(AudioClipActivity media, int id) {
        AdapterView<?> list = (AdapterView<?>) media.findViewById(id);
        // Returns -1 when the view is missing or has no adapter yet, which keeps those cases apart
        // from an empty list.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private static void tap(AudioClipActivity media, int id, int position) {
        ((AdapterView<?>) media.findViewById(id)).performItemClick(null, position, position);
    }

    private static AlertDialog dialog() throws Exception {
        // `ProgressDialog` is a subclass of `AlertDialog`, so the latest dialog may be a loader;
        // this waits until it is a real alert.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void videoTapPlaysTheClipAndAClipWithoutUrlSaysSo() throws Exception {
        AudioClipActivity media = media();
        tap(media, R.id.gridViewVideoClip22, 0);
        Intent player = shadowOf(media).getNextStartedActivity();
        // Tapping video 0 starts the player with a one-element URL array and `isVideo` set; video
        // 2 has no URL and only shows the toast.
        assertArrayEquals(new String[]{"http://media.cricae.example/videos/kohli-fifty.mp4"},
                player.getStringArrayExtra("videoStreamingUrls"));
        assertTrue(player.getBooleanExtra("isVideo", false));
        tap(media, R.id.gridViewVideoClip22, 2);
        assertEquals(media.getString(R.string.toast_video_fragment_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidAudioOffersListenNowBySms() throws Exception {
        AudioClipActivity media = media();
        tap(media, R.id.listViewAudio, 0);
        // With no purchase recorded, the positive button sends an SMS. Idling the main looper lets
        // the queued send run before the `SmsManager` shadow is read.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CRICAE,pid:rville.wc15.audios", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void paidAudioPlaysTheClipUrlsOneAfterAnother() throws Exception {
        // Recording the purchase for `DEVICE_ID` makes the same tap start the audio service
        // instead of offering the SMS.
        StubBackend.recordPurchase(DEVICE_ID, "rville.cricae.audios");
        // `MediaInfo(1000, 0)` gives each clip a duration of 1000 ms with no preparation delay, so
        // a clip completes after one second of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PRESS_1), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PRESS_2), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioClipActivity media = media();
        tap(media, R.id.listViewAudio, 0);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf((Application) context()).getNextStartedService();
        assertArrayEquals(new String[]{PRESS_1, PRESS_2}, started.getStringArrayExtra("audioClipUrls"));

        // Robolectric only records `startService`, so the service is built from the captured
        // intent and started by hand, with flags 0 and start id 1.
        ServiceController<AudioClipService> service = Robolectric.buildService(AudioClipService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = player(service.get());
        assertEquals(DataSource.toDataSource(PRESS_1), shadowOf(player).getDataSource());
        // At 1500 ms the first clip has ended at 1000 ms, so the player has moved to `PRESS_2`,
        // which is 500 ms in and still playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(DataSource.toDataSource(PRESS_2), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        // A second start command, start id 2, carries only `PRESS_1`; the player is read from the
        // service again and must be playing that clip.
        service.withIntent(new Intent(started).putExtra("audioClipUrls", new String[]{PRESS_1})).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(PRESS_1), shadowOf(player(service.get())).getDataSource());
        assertTrue(player(service.get()).isPlaying());
    }


    @Test
    public void leavingMediaWhileItLoadsIsQuiet() throws Exception {
        // The whole lifecycle from create to destroy runs while this thread holds `cacheLock()`,
        // so any loading that synchronizes on that object can only go on after the activity is
        // gone.
        synchronized (cacheLock()) {
            Robolectric.buildActivity(AudioClipActivity.class).setup().pause().stop().destroy();
        }
        // The test passes if the fragments' background threads then finish without error.
        awaitThreadsOf(VideoContentFragment.class);
        awaitThreadsOf(WallpaperFragment.class);
    }

    @Test
    public void wallpaperTapDownloadsTheImageAtTheScreenSize() throws Exception {
        AudioClipActivity media = media();
        tap(media, R.id.gridWallpaper, 1);
        AlertDialog confirm = dialog();
        // The confirmation message quotes the title of wallpaper 1.
        assertEquals("Download the wallpaper \"Asia Cup trophy\"?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Wallpaper saved"));
        // The saved file's path is cut from the toast after the fixed "Wallpaper saved to "
        // prefix, so the test depends on that exact wording.
        File file = new File(ShadowToast.getTextOfLatestToast().substring("Wallpaper saved to ".length()));
        BufferedImage image = ImageIO.read(file);
        Point screen = new Point();
        media.getWindowManager().getDefaultDisplay().getSize(screen);
        // The image must be twice the screen width and the full screen height; a 320×480 screen,
        // for example, must give a 640×480 file.
        assertEquals(screen.x * 2, image.getWidth());
        assertEquals(screen.y, image.getHeight());
    }

    @Test
    public void failingPhotoRequestShowsTheErrorDialog() throws Exception {
        // With the backend stopped, the photo request fails. The wait needs a non-progress dialog
        // that shows `alert_error_message`.
        StubBackend.stop();
        Robolectric.buildActivity(AudioClipActivity.class).setup();
        waitFor(() -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && !(shown instanceof ProgressDialog)
                    && context().getString(R.string.alert_error_message).equals(shadowOf(shown).getMessage().toString());
        });
    }
}
