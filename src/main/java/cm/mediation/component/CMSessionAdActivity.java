package cm.mediation.component;

import ad.network.SdkUtils;
import ads.callback.AdResultListener;
import cm.base.component.CMSessionActivity;

/**
 * Session activity that also starts the ad SDK that needs an Activity (IronSource): the mediation
 * init hands its listener over here, and the first screen shown after that starts the SDK.
 */
public abstract class CMSessionAdActivity extends CMSessionActivity {

    /**
     * Static, so the handoff outlives any one activity. It is held until a resumed screen takes
     * it.
     */
    private static AdResultListener sInitListener;

    public static void setMediationInitListener(AdResultListener listener) {
        sInitListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read once into a local, because the field is cleared before the SDK call.
        AdResultListener listener = sInitListener;
        if (listener == null || SdkUtils.isInitialized()) return;
        // One try per listener. The mediation waits for "ironsource", so a SDK that cannot start
        // (no app id) is reported as failed instead of being waited for forever.
        sInitListener = null;
        if (!SdkUtils.initialize(this, listener)) listener.onResult("ironsource", false);
    }
}
