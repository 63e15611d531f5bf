package com.nortevo.cricae.srilanka;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.nortevo.cricae.srilanka.facadelibrary.DataBaseHandler;
import com.nortevo.cricae.srilanka.services.AudioClipService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stub.StubBackend;

/**
 * Starts the stub backend afresh for each test on the reserved port, gives the device its id, and waits boundedly for
 * the app's own threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Given to the shadow TelephonyManager before each test, so the app reads this fixed device
     * id.
     */
    public static final String DEVICE_ID = "358240051111110";

    @Before
    public void startBackendAndGiveDeviceId() throws Exception {
        // Started for each test and stopped after it, so no test sees state left by another.
        StubBackend.start();
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(DEVICE_ID);
    }

    @After
    public void stopBackend() {
        StubBackend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, letting the clock run too (other loopers' delayed messages follow it),
     * until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock limit of 10000 ms: idleFor moves only Robolectric's clock, so real time has
        // to bound the loop.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 20 ms so delayed posts run; the real sleep below
            // gives worker threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** The response cache's lock: while a test holds it, the app's requests cannot finish. */
    protected static Object cacheLock() throws Exception {
        // setAccessible lets this read the field whether or not it is public.
        Field lock = DataBaseHandler.class.getDeclaredField("LOCK");
        lock.setAccessible(true);
        return lock.get(null);
    }

    /**
     * Waits, for at most ten seconds, until no worker thread declared in owner is alive, so each
     * has posted its result, then runs the main looper.
     */
    protected static void awaitThreadsOf(Class<?> owner) throws Exception {
        // 500 tries with 20 ms sleeps give the ten-second cap. Threads match by class name, e.g.
        // "DownloadFragment$1", so anonymous Thread subclasses declared in owner count.
        for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().startsWith(owner.getName() + "$")); i++) {
            Thread.sleep(20);
        }
        // Runs what the finished threads posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The MediaPlayer that AudioClipService plays with. */
    protected static MediaPlayer player(AudioClipService service) throws Exception {
        Field field = AudioClipService.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service);
    }

    /** Builds the activity that the given one started last, as Android would launch it. */
    protected static <T extends Activity> T launchNext(Activity from, Class<T> expected) {
        // Idles first so a start posted to the main looper has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The null test comes first, so fail reports a missing start before getComponent is
        // called.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next);
        // setup takes the activity through create, start, post-create, resume and visible.
        return controller.setup().get();
    }
}
