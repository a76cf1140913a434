package lib.booster.core.ui.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells registered screens when the clock moves on (each minute's tick, or a changed time or
 * time zone).
 */
public class ScreenObserver {
    public interface Listener {
        void onTimeChanged();
    }

    private static final ScreenObserver INSTANCE = new ScreenObserver();
    /**
     * One receiver per listener, with listeners as keys by equals and hashCode.
     */
    private final Map<Listener, Receiver> receivers = new HashMap<>();

    public static ScreenObserver getInstance() {
        return INSTANCE;
    }

    public void register(Context context, Listener listener) {
        // A registered listener is not added again, even with another context.
        if (receivers.containsKey(listener)) {
            return;
        }
        // TIME_TICK reaches only receivers registered in code, so registration happens at runtime.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        Receiver receiver = new Receiver(context, listener);
        receivers.put(listener, receiver);
        context.registerReceiver(receiver, filter);
    }

    public void unregister(Listener listener) {
        Receiver receiver = receivers.remove(listener);
        if (receiver != null) {
            // Unregistered on the context it was registered with, which the receiver keeps. An
            // unknown listener is ignored.
            receiver.context.unregisterReceiver(receiver);
        }
    }

    private static class Receiver extends BroadcastReceiver {
        final Context context;
        final Listener listener;

        Receiver(Context context, Listener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // All three actions make the same call; the intent itself is not read.
            listener.onTimeChanged();
        }
    }
}
