/*
 * Runs install attribution: begin() stamps a start time, reads the Play install referrer and
 * initialises AppsFlyer, whose conversion callback stores the conversion data and asks the session
 * service to update its state. The flags configReady and needsConfigRequest are shared between
 * that callback and the session state listener, and they decide what each later state change does.
 * A change either retries the update or, once ready, logs a final config event and sends
 * onConfigUpdated(true) to listeners. The completion flag is set only through setJson, and every
 * logged duration is measured from the begin() timestamp.
 */
package conversion.tracking;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.stats.AndroidVersion;
import app.stats.Analytics;
import app.stats.AppUtils;
import app.stats.JsonUtils;
import app.core2.AppContext;
import conversion.callback.ConversionController;
import conversion.callback.ConversionUpdateListener;
import app.session.SessionObserver;
import app.session.StateListener;

import cm.base.base.im.CMObserver;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

import org.json.JSONObject;

public class ConversionObserver extends CMObserver<ConversionUpdateListener> implements ConversionController {
    private SessionObserver configService = null;
    private StateListener configListener = null;

    /**
     * Zero until begin() runs; it is both the one-shot guard for begin() and the origin of every
     * logged duration.
     */
    private long startTime = 0L;
    /**
     * Set when the conversion callback's updateState(true) returned false, so the next state
     * change retries it.
     */
    private boolean needsConfigRequest = false; //是否需要启动config请求
    /**
     * Changed only by setJson; while true, conversion callbacks skip saving data and report
     * success at once.
     */
    private boolean conversionComplete = false;
    /**
     * Set once an updateState(true) call has returned true; the next state change then ends the
     * config wait.
     */
    private boolean configReady = false;


    public ConversionObserver() {
        initConfigService();
    }

    /**
     * Registers the listener at construction, so it also sees state changes triggered later by the
     * conversion callback.
     */
    private void initConfigService() {
        configService = AppContext.get(SessionObserver.class);
        configListener = new StateListener() {

            @Override
            public void onStateChanged(int i, boolean success) {
                boolean isReady = configReady;
                // Ready means an earlier update returned true; the listener unregisters itself, so
                // the completion event and notification fire at most once.
                if (isReady) {
                    StateListener listener = configListener;
                    configService.removeListener(listener);

                    JSONObject details = new JSONObject();
                    JsonUtils.put(details, "duration", System.currentTimeMillis() - startTime);
                    Analytics.track("conversion", "request_config_complete", details);
                    notifyAsync(listener1 -> listener1.onConfigUpdated(true));
                } else {
                    // Not ready yet: retry only if the conversion callback deferred the update; a
                    // successful retry marks ready, and notification waits for the next state
                    // change.
                    boolean needRequestConfig = needsConfigRequest;
                    if (needRequestConfig) {
                        SessionObserver service = configService;
                        boolean enable = service.updateState(true);
                        if (enable){
                            needsConfigRequest = false;
                            configReady = true;
                        }
                    }
                }
            }
        };
        configService.addListener(configListener);
    }

    /**
     * Does nothing without a context or an APPSFLYER_KEY meta-data value; the start result
     * callbacks are ignored.
     */
    private void startAppsFlyerSdk(Context context) {
        if (context == null) {
            return;
        }

        final String afid = AppUtils.getMetaData(AppContext.getApplication(), "APPSFLYER_KEY");
        if (TextUtils.isEmpty(afid)) {
            return;
        }

        JSONObject details = new JSONObject();
        JsonUtils.put(details, "duration", System.currentTimeMillis() - startTime);
        Analytics.track("conversion", "appsflyer_start", details);
        AppsFlyerLib.getInstance().start(context, afid, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, @NonNull String s) {
            }
        });
    }

    /**
     * Without the manifest key AppsFlyer is not initialised, so no conversion callback runs and
     * this class never sends onConfigUpdated.
     */
    private void initAppsFlyer() {
        final String afid = AppUtils.getMetaData(AppContext.getApplication(), "APPSFLYER_KEY");
        if (TextUtils.isEmpty(afid)) {
            return;
        }

        Analytics.track("conversion", "appsflyer_init", null);
        AppsFlyerLib.getInstance().setCustomerUserId(AndroidVersion.getUserId(AppContext.getApplication()));
        AppsFlyerLib.getInstance().setDebugLog(AndroidVersion.isDebug());
        AppsFlyerLib.getInstance().init(afid, new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                // Already complete: report success and leave stored data and session state
                // untouched.
                if (isConversionComplete()) {
                    dispatch(listener -> listener.onConfigUpdated(true));
                    return;
                }

                JSONObject details = new JSONObject();
                JsonUtils.put(details, "duration", System.currentTimeMillis() - startTime);
                Analytics.track("conversion", "appsflyer_conversion", details);

                JSONObject data = new JSONObject();
                JsonUtils.putAll(data, map);
                AndroidVersion.saveJson("appsflyer_conversion", data);

                SessionObserver service = configService;
                // true sets configReady so the next state change completes the wait; false sets
                // needsConfigRequest so that change retries instead.
                boolean isConfigOnline = service.updateState(true);
                if (isConfigOnline) {
                    configReady = true;

                    Analytics.track("conversion", "request_config", details);
                } else {
                    needsConfigRequest = true;

                    Analytics.track("conversion", "need_request_config", details);
                }
            }

            @Override
            public void onConversionDataFail(String s) {
                // Failure notifies listeners with false and leaves both flags unchanged.
                dispatch(listener -> listener.onConfigUpdated(false));
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {
            }
        }, AppContext.getApplication());
    }

    /**
     * Reads the Play install referrer, saves the referrer string and logs it with click and
     * install timestamps.
     */
    void fetchInstallReferrer() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(AppContext.getApplication()).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // 0 is the Install Referrer library's OK code; any other code skips reading, but
                // the connection is still closed below.
                if (responseCode == 0) {
                    try {
                        ReferrerDetails response = client.getInstallReferrer();

                        AndroidVersion.saveReferrer(response.getInstallReferrer());

                        JSONObject details = new JSONObject();
                        JsonUtils.put(details, "referrer", response.getInstallReferrer());
                        JsonUtils.put(details, "referrer_click_time", response.getReferrerClickTimestampSeconds());
                        JsonUtils.put(details, "install_time", response.getInstallBeginTimestampSeconds());
                        JsonUtils.put(details, "instantExperienceLaunched", response.getGooglePlayInstantParam());
                        JsonUtils.put(details, "duration", System.currentTimeMillis() - startTime);
                        Analytics.track("conversion", "referrer", details);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    @Override
    public void setJson(final JSONObject conduit) {
        if (null == conduit) {
            return;
        }

        try {
            conversionComplete = JsonUtils.getBoolean(conduit, "conversion_complete", conversionComplete);
        } catch (final Exception e) {
            //解析失败时保持原值
        }
    }

    @Override
    public boolean begin() {
        if(startTime > 0){
            return false;
        }
        startTime = System.currentTimeMillis();
        fetchInstallReferrer();
        initAppsFlyer();
        return true;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public boolean isConversionComplete() {
        return conversionComplete;
    }

    @Override
    public boolean startTracking(Context context) {
        if(context == null){
            return false;
        }

        startAppsFlyerSdk(context);
        return true;
    }
}
