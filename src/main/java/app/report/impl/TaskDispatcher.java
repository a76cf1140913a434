/*
 * Runs callbacks on a fixed thread pool and delivers their messages and completion back on the
 * main thread. attach runs onStart on a pool thread, then sends a message with what 4096 so
 * onComplete runs on the main looper. sendMessage2 wraps any other message with its callback, so
 * handleMessage can route it to onMessage with the original obj restored. MessageWrapper is the
 * envelope shared by both sides.
 */
package app.report.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.task.MessageCallback;
import app.task.TaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher implements TaskExecutor {
    public ThreadPoolExecutor executor = null;
    public Handler mainHandler = null;

    public TaskDispatcher() {
        init();
    }

    public final void init() {
        int cores = Runtime.getRuntime().availableProcessors();

        // Core and maximum sizes are both twice the core count, for example 8 threads on a 4-core
        // device; the unbounded queue holds extra tasks instead of rejecting them.
        executor = new ThreadPoolExecutor(cores * 2, cores * 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (null == msg.obj) {
                    return;
                }

                MessageWrapper wrapper = (MessageWrapper) msg.obj;

                // what == 4096 marks the end of a task started by attach()
                if (4096 == msg.what) {
                    if (null != wrapper.callback) {
                        wrapper.callback.onComplete();
                    }
                }
                else {
                    MessageCallback callback = wrapper.callback;
                    // The message is unwrapped before onMessage, so the callback sees the obj it
                    // originally sent.
                    msg.obj = wrapper.payload;

                    if (null != callback) {
                        callback.onMessage(msg);
                    }
                }
            }
        };
    }

    @Override
    public void sendMessage2(MessageCallback callback, Message message) {
        // what 4096 is reserved for completion, so such messages are dropped here and never
        // mistaken for one; null messages are dropped too.
        if (null == message || 4096 == message.what) {
            return;
        }

        MessageWrapper wrapper = new MessageWrapper();
        wrapper.callback = callback;
        wrapper.payload = message.obj;

        message.obj = wrapper;

        mainHandler.sendMessage(message);
    }

    @Override
    public void post(Runnable runnable) {
        if (null == runnable) {
            return;
        }

        executor.execute(runnable);
    }

    @Override
    public void attach(final MessageCallback callback) {
        if (null == callback) {
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // If onStart throws, the completion message is never sent and onComplete does not
                // run.
                callback.onStart();

                Message message = new Message();
                message.what = 4096;

                MessageWrapper wrapper = new MessageWrapper();
                wrapper.callback = callback;
                message.obj = wrapper;

                mainHandler.sendMessage(message);
            }
        };

        executor.execute(runnable);
    }

    public class MessageWrapper {
        public MessageCallback callback = null;
        public Object payload = null;
    }
}
