package com.quameza.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The tests' way through the app's screens: waits that let the main looper and the app's worker threads run. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (and gives the app's threads and timers real time) until done, 30 s at most. */
    public static void waitUntil(BooleanSupplier done) {
        boolean ok = false;
        // 600 rounds of 50 ms real sleep make the 30 s cap; each round also moves the looper clock
        // on by 100 ms. ok keeps the last check for the assert.
        for (int i = 0; i < 600 && !(ok = done.getAsBoolean()); i++) {
            pause();
        }
        assertTrue("timed out", ok);
    }

    private static void pause() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            // Real sleep lets the app's worker threads make progress, which idling the looper
            // alone does not.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's threads run for the given real time. */
    public static void runFor(long millis) {
        // Runs whole 50 ms pauses, rounding up: runFor(120) pauses three times.
        for (long t = 0; t < millis; t += 50) pause();
    }

    /** The next screen the activity starts, waited for. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Works only for explicit intents; getComponent() is null for any other.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
