package app.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.core2.AppContext;
import app.session.SessionObserver;

/**
 * Tells the session service when a network becomes available, so a config request that found no
 * network is retried then.
 */
public class ConnectivityMonitor {
    private static ConnectivityManager.NetworkCallback callback;

    public static synchronized void attach(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first successful attach registers a callback. Later calls, or a context without
        // the service, do nothing.
        if (cm == null || callback != null) { return; }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override public void onAvailable(Network network) {
                // The session is looked up on every callback, so it may be absent at that moment.
                SessionObserver session = AppContext.get(SessionObserver.class);
                if (session != null) { session.updateState(false); }
            }
        };
        // On failure the field is cleared, so a later attach can try again.
        try { cm.registerDefaultNetworkCallback(callback); } catch (RuntimeException e) { callback = null; }
    }
}
