/*
 * Runs a TickListener on the main thread after a delay, then again every interval, by posting one
 * reusable Runnable to a main-looper Handler. start sets the running flag, listener and interval,
 * and the Runnable reads them on each run; stop and reset clear them. With an interval of 0 the
 * Runnable fires once and resets the runner itself.
 */
package app.report.impl;

import android.os.Handler;
import android.os.Looper;

import app.task.TickListener;
import app.task.TimerController;

public class DelayedRunner implements TimerController {
    public Handler handler = null;
    public Runnable tickRunnable = null;
    public TickListener listener = null;
    public boolean running = false;
    public long interval = 0;

    public DelayedRunner() {
        init();
    }

    @Override
    public boolean start(long delay, long interval, TickListener listener) {
        // A second start while running is refused, as are negative times or a null listener; the
        // caller sees false and nothing is posted.
        if (running || delay < 0 || interval < 0 || null == listener) {
            return false;
        }

        running = true;
        this.listener = listener;
        // Each tick reports this interval.
        this.interval = interval;
        handler.postDelayed(tickRunnable, delay);

        return true;
    }

    @Override
    public void stop() {
        if (running) {
            handler.removeCallbacks(tickRunnable);
        }

        // This also clears anything still queued on the handler when the runner is not marked
        // running.
        handler.removeCallbacksAndMessages(null);
        reset();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public final void init() {
        this.handler = new Handler(Looper.getMainLooper());
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onTick(interval);
                }

                // an interval of 0 means a single run
                if (0 == interval) {
                    reset();
                }
                else if (running) {
                    // Re-posting happens only while running, so stop or reset ends the chain. For
                    // example, interval 500 queues the next run 500 ms after this one.
                    handler.postDelayed(tickRunnable, interval);
                }
            }
        };
    }

    public final void reset() {
        running = false;
        this.listener = null;
    }
}
