/*
 * Runs a one-shot or fixed-rate timer on a background ScheduledThreadPoolExecutor and delivers
 * each tick to a TickListener on the main thread. The constructor creates the main-looper Handler.
 * Each start then schedules a runnable that posts message 4096 carrying the period to that
 * Handler, and handleMessage calls the listener. A period of zero means one tick, after which
 * resetState clears everything. stop cancels the future, drops queued messages, then resets. The
 * running flag lets only one schedule be active per instance at a time.
 */
package app.report.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.task.TickListener;
import app.task.TimerController;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledTimer implements TimerController {
    public ScheduledThreadPoolExecutor executor = null;
    public ScheduledFuture<?> future = null;

    public TickListener listener = null;
    public Handler handler = null;
    public boolean running = false;

    public ScheduledTimer() {
        super();
        // The handler must exist before any scheduled runnable posts to it.
        initHandler();
    }

    @Override
    public boolean start(long initialDelay, final long period, final TickListener listener) {
        // A second start while active is refused rather than replacing the current schedule.
        if (running) {
            return false;
        }

        // A zero period is allowed and selects the one-shot branch; only negative values or a
        // missing listener are rejected.
        if (initialDelay < 0 || period < 0 || listener == null) {
            return false;
        }

        running = true;
        this.listener = listener;
        // Each start creates a fresh executor; resetState() shuts it down and drops the reference.
        executor = new ScheduledThreadPoolExecutor(2);

        // scheduleAtFixedRate throws IllegalArgumentException for a period of 0, so that case uses
        // a single schedule instead.
        if (0 == period) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 4096;
                    // The period is boxed to Long here and unboxed by the cast in handleMessage.
                    message.obj = period;
                    handler.sendMessage(message);
                }
            };

            future = executor.schedule(runnable, initialDelay, TimeUnit.MILLISECONDS);
        } else {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 4096;
                    message.obj = period;
                    handler.sendMessage(message);
                }
            };

            // 启动定时器
            future = executor.scheduleAtFixedRate(runnable, initialDelay, period, TimeUnit.MILLISECONDS);
        }

        return true;
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 4096:
                        // This cast matches the Long boxed by start.
                        long period = (Long) msg.obj;

                        // The listener is null once resetState has run.
                        if (listener != null) {
                            listener.onTick(period);
                        }

                        // 一次性任务执行后复位
                        if (0 == period) {
                            // After the only tick, reset so isRunning reports false and start can
                            // be called again.
                            resetState();
                        }
                        break;
                }
            }
        };
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Clears state and shuts down the executor; stop() cancels first.
     */
    public final void resetState() {
        running = false;
        listener = null;
        if (executor != null) {
            executor.shutdown();
        }
        executor = null;
        future = null;
    }

    @Override
    public void stop() {
        if (running && future != null) {
            if (!future.isCancelled()) {
                // cancel(true) may interrupt a runnable that is executing at that moment.
                future.cancel(true);
            }
        }

        // A null token removes every pending message, so a tick queued before stop never reaches
        // the listener afterwards.
        handler.removeCallbacksAndMessages(null);

        resetState();
    }
}
