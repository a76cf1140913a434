/*
 * Delivers ticks to a TickListener on the main thread using a java.util.Timer thread. Each time
 * the timer fires it sends a message with what 4096 and the interval to a main-looper Handler,
 * which calls onTick. start creates a fresh Timer for each run, and stop cancels it, drops queued
 * messages and clears the state. An interval of 0 schedules a single run, after which the handler
 * resets the scheduler.
 */
package app.report.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.task.TickListener;
import app.task.TimerController;

import java.util.Timer;
import java.util.TimerTask;

public class TimerScheduler implements TimerController {
    public Timer timer = null;
    public TickListener listener = null;
    public Handler handler = null;
    public boolean running = false;

    public TimerScheduler() {
        init();
    }

    @Override
    public boolean start(long delay, final long interval, TickListener listener) {
        // A start while running, negative times or a null listener return false with nothing
        // scheduled.
        if (running || delay < 0 || interval < 0 || null == listener) {
            return false;
        }

        running = true;
        this.listener = listener;
        // A cancelled Timer cannot schedule again, so each start makes a new one.
        this.timer = new Timer();

        if (0 == interval) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 4096;
                    // The interval is boxed to Long, so the handler can unbox it and tell a
                    // one-shot run apart from a repeating one.
                    message.obj = interval;

                    handler.sendMessage(message);
                }
            }, delay);
        }
        else {
            // Fixed-delay repetition: with delay 1000 and interval 500, ticks come at about 1000,
            // 1500 and 2000 ms, with later ones drifting if a run is late.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 4096;
                    message.obj = interval;

                    handler.sendMessage(message);
                }
            }, delay, interval);
        }

        return true;
    }

    @Override
    public void stop() {
        if (running && null != timer) {
            timer.cancel();
        }

        // Ticks already queued are removed, so none reach the listener after stop.
        this.handler.removeCallbacksAndMessages(null);
        reset();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public final void init() {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (null == msg.obj) {
                    return;
                }

                // the message carries the interval; 0 means a single run
                if (4096 == msg.what) {
                    long interval = (long) msg.obj;

                    // After stop the listener is null, and any tick that still arrives is skipped.
                    if (null != listener) {
                        listener.onTick(interval);
                    }

                    if (0 == interval) {
                        reset();
                    }
                }
            }
        };
    }

    public final void reset() {
        running = false;
        this.listener = null;
        this.timer = null;
    }
}
