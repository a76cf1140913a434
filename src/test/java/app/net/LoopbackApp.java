package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
