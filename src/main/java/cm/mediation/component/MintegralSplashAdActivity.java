package cm.mediation.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.MBSplashHandler;

import java.lang.ref.WeakReference;

import ads.mediation.MediationManager;
import ads.mediation.plan.MediationAdManager;

/**
 * Full-screen host of a Mintegral splash ad: startSplashAd opens it for a holder whose loaded
 * MBSplashHandler it shows in its own frame; finishSplashAd closes it when the splash is dismissed
 * or fails to show.
 */
public class MintegralSplashAdActivity extends Activity {
    /**
     * One holder at a time: a second startSplashAd before onCreate replaces the first.
     */
    private static MediationAdManager.AdHolder pending;
    /**
     * Weak, so the static field does not keep a finished activity alive.
     */
    private static WeakReference<Activity> current;

    public static void startSplashAd(MediationAdManager.AdHolder adHolder) {
        pending = adHolder;
        Context context = MediationManager.getApplication();
        // The application context is not an Activity, so starting one needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, MintegralSplashAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finishSplashAd() {
        Activity activity = current == null ? null : current.get();
        current = null;
        if (activity != null) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        MediationAdManager.AdHolder holder = pending;
        // Cleared on use, so a recreated instance finds nothing and finishes instead of showing
        // the ad again.
        pending = null;
        if (holder == null || !(holder.adObject instanceof MBSplashHandler)) {
            finish();
            return;
        }
        current = new WeakReference<>(this);
        ((MBSplashHandler) holder.adObject).show(root);
    }
}
