package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import ad.config.ConfigManager;
import ads.callback.AdListener2;
import ads.callback.AdListenerAdapter;
import ads.callback.AdProvider;
import ads.mediation.MediationManager;
import ads.mediation.plan.MediationAdManager;
import app.core2.AppContext;
import app.session.SessionObserver;

import com.quameza.app.HApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app, its host a server of the test's own (LoopbackServer), started by the test (start())
 * with no network, as a start where no server answers; online() then gives the network back.
 * Robolectric keeps static state (the app's singletons) from test to test but drops what is still
 * queued on the main looper when a test ends, so the main looper runs what the start posted (the
 * networks' init answers, completions) before the test goes on.
 */
public class LoopbackApp extends HApplication {
    private static NetworkInfo network;

    @Override
    public void onCreate() {
        // The start runs from the test: start().
    }

    @Override
    public void initMainProcess() {
        ServerConfig.init(LoopbackServer.get().host(), "YOUR_APP_KEY", "GP");
    }

    /** Runs the app's start (HApplication.onCreate) offline. */
    public static void start() {
        LoopbackApp app = (LoopbackApp) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        // The app's singletons outlive a test: a config request that an earlier test's start left
        // in flight (its completion dropped when that test ended) is over in this new start.
        if (AppContext.instance != null) ((ConfigManager) AppContext.get(SessionObserver.class)).requesting = false;
        // Nor are the screens of earlier tests there to take this start's ads (their AdListenerAdapters).
        if (MediationManager.instance != null) {
            List<AdListener2> listeners = ((MediationAdManager) MediationManager.getService(AdProvider.class)).items;
            synchronized (listeners) {
                listeners.removeIf(listener -> listener instanceof AdListenerAdapter);
            }
        }
        app.startApp();
        ShadowLooper.idleMainLooper();
    }

    private void startApp() {
        super.onCreate();
    }

    public static void online() {
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }
}
