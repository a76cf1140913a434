package ad.config;

import android.os.Message;
import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.core.AppBootstrap;
import app.session.SessionObserver;
import app.session.StateListener;
import app.stats.AndroidVersion;
import app.stats.Analytics;
import app.stats.DateUtils2;
import app.stats.DeviceUtils;
import app.stats.FileUtils;
import app.stats.HashUtils;
import app.stats.JsonUtils;
import app.stats.NetworkUtils;
import app.stats.Prefs;
import app.report.impl.AbTestConfig;
import app.task.MessageCallback;
import app.task.NetTask;
import app.task.RequestFactory;
import app.task.HttpResponse;
import app.task.TaskExecutor;
import ads.callback.AdProvider;
import ads.mediation.MediationManager;
import conversion.callback.ConversionController;
import app.push.PushObserver;
import app.core2.AppContext;
import app.locator.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager extends CMObserver<StateListener> implements SessionObserver {
    public TaskExecutor requestService = null;
    public RequestFactory httpClient = null;

    public boolean configLoaded = false;
    public boolean requesting = false;
    public JSONObject configJson = null;

    public ConfigManager() {
        initServices();
    }

    @Override
    public boolean isOnline() {
        // Reports loaded only after a cache or remote config was applied; it never resets to
        // false.
        return configLoaded;
    }

    @Override
    public boolean updateState(boolean forced) {
        return requestConfig(forced, 0, null, null);
    }

    @Override
    public boolean isReady() {
        // Reflects whether a remote request is in flight, not whether a config is available.
        return requesting;
    }

    @Override
    public JSONObject getStatus() {
        return configJson;
    }

    /**
     * Restores the last saved remote config from disk. Returns false without touching state when
     * no config.dat exists or a remote request is running, so a cached load cannot race a network
     * result.
     */
    @Override
    public boolean hasPending() {
        // check has cache file
        String filePath = FileUtils.joinPath(AppContext.getApplication().getFilesDir().getAbsolutePath(), "config.dat");
        boolean exists = FileUtils.exists2(filePath);
        if (!exists) {
            return false;
        }

        // skip while a remote request is in progress
        if (requesting) {
            return false;
        }

        // cache config file found, try load it
        JSONObject cachedConfig = JsonUtils.readFile(AppContext.getApplication(), "config.dat");
        JSONObject cachedMediation = JsonUtils.readFile(AppContext.getApplication(), "mediation.dat");
        JSONObject cachedAbTest = JsonUtils.readFile(AppContext.getApplication(), "ab_test.dat");
        JSONObject cachedConversion = JsonUtils.readFile(AppContext.getApplication(), "conversion.dat");
        JSONObject cachedPush = JsonUtils.readFile(AppContext.getApplication(), "push.dat");
        JSONObject cachedCountry = JsonUtils.readFile(AppContext.getApplication(), "country.dat");
        // The other cache files may be missing; their sections are then skipped, and only a
        // missing config.dat makes the load fail.
        configLoaded = applyConfigs(cachedConfig, cachedMediation, cachedAbTest, cachedConversion, cachedPush, cachedCountry, false);

        JSONObject result = new JSONObject();
        JsonUtils.put(result, "success", configLoaded);
        Analytics.log("config", "load_config_complete", result);

        return configLoaded;
    }

    public final void initServices() {
        // get services
        requestService = ServiceLocator.get(TaskExecutor.class);
        httpClient = ServiceLocator.get(RequestFactory.class);
    }

    /**
     * Builds the request body sent as the "basic" cookie. request_id hashes a value from
     * AndroidVersion.n plus the current time, so repeated calls produce different ids.
     */
    public final JSONObject buildRequestParams(int eventType, String eventName, JSONObject eventParams) {
        JSONObject jsonObject = new JSONObject();
        // requester basic information
        JsonUtils.put(jsonObject, "interface_version", 3);

        // event parameter
        JsonUtils.put(jsonObject, "config_type", eventType);
        JsonUtils.put(jsonObject, "event_name", eventName);
        JsonUtils.put(jsonObject, "event_param", eventParams);

        // uniquely identifies this request
        JsonUtils.put(jsonObject, "request_id", HashUtils.hash(AndroidVersion.getDeviceId(AppContext.getApplication()) + System.currentTimeMillis()));

        // Defaults to true until a response has been applied once; onComplete then stores false.
        boolean requestNew = Prefs.getBoolean("request_new", true);
        JsonUtils.put(jsonObject, "new", requestNew);

        // time and device state
        long currentTime = System.currentTimeMillis();
        JsonUtils.put(jsonObject, "time", currentTime);
        JsonUtils.put(jsonObject, "local_hour", DateUtils2.formatHour(System.currentTimeMillis()));
        boolean vpn = DeviceUtils.isVpnActive();
        JsonUtils.put(jsonObject, "vpn", vpn);
        boolean development = DeviceUtils.isDevelopmentSettingsEnabled() || DeviceUtils.isAdbEnabled() || DeviceUtils.isDebuggerConnected() || AndroidVersion.isDebug();
        JsonUtils.put(jsonObject, "development", development);
        boolean virtual = DeviceUtils.isBlocked() || DeviceUtils.isActive();
        JsonUtils.put(jsonObject, "virtual", virtual);

        // abnormal ad state
        boolean adsReady = MediationManager.getService(AdProvider.class).isReady();
        // The "abnormal_ad" field carries the ad provider's isReady result as is.
        JsonUtils.put(jsonObject, "abnormal_ad", adsReady);
        // ab_test
        String abTest = ServiceLocator.get(NetTask.class).getName();
        JsonUtils.put(jsonObject, "ab_test", abTest);
        // app basic
        JSONObject appBasic = AndroidVersion.getBasicInfo(AppContext.getApplication());
        JsonUtils.put(jsonObject, "basic", appBasic);
        // app extend
        JSONObject appExtend = AndroidVersion.getExtendInfo();
        JsonUtils.put(jsonObject, "extend", appExtend);

        return jsonObject;
    }

    /**
     * Applies each section independently; an exception in one section is printed and the rest
     * still run. Returns false only when configObject is null; otherwise true even if every
     * section failed. When nested is true, each applied section is also written to its own .dat
     * cache file, which hasPending later reads back.
     */
    public final boolean applyConfigs(
            JSONObject configObject,
            JSONObject mediationObject,
            JSONObject abtestObject,
            JSONObject conversionObject,
            JSONObject pushObject,
            JSONObject countryObject,
            boolean nested) {
        if (null == configObject) {
            return false;
        }

        // each section is applied independently; a failure is logged and skipped
        try {
            configJson = configObject;
            // debug - output remote config
            Analytics.record("config:\n" + configObject.toString());
            // Only fresh remote data is written back; loading from cache passes nested as false,
            // so cached files are not rewritten with themselves.
            if (nested) {
                JsonUtils.writeFile(AppContext.getApplication(), "config.dat", configObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mediationObject != null) {
            try {
                // debug - output remote mediation
                Analytics.record("mediation:\n" + mediationObject.toString());
                JsonUtils.applyJson(mediationObject, AdProvider.class, 0);
                if (nested) {
                    JsonUtils.writeFile(AppContext.getApplication(), "mediation.dat", mediationObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (abtestObject != null) {
            try {
                // debug - output remote ab_test
                Analytics.record("ab_test:\n" + abtestObject.toString());
                if (nested) {
                    // cache ab_test
                    AbTestConfig newAbTest = new AbTestConfig();
                    newAbTest.setJson(abtestObject);
                    // A remote ab_test replaces the active and cached one only when its version is
                    // strictly higher than the cached version; an equal or lower version is
                    // ignored.
                    JSONObject oldAbTestObject = JsonUtils.readFile(AppContext.getApplication(), "ab_test.dat");
                    AbTestConfig oldAbTest = new AbTestConfig();
                    oldAbTest.setJson(oldAbTestObject);
                    if (oldAbTest.getAppVersion() < newAbTest.getAppVersion()) {
                        JsonUtils.applyJson(abtestObject, NetTask.class, 0);
                        JsonUtils.writeFile(AppContext.getApplication(), "ab_test.dat", abtestObject);
                    }
                } else {
                    // From cache there is no version check; the cached ab_test is applied only
                    // when it carries a non-empty key.
                    AbTestConfig newAbTest = new AbTestConfig();
                    newAbTest.setJson(abtestObject);
                    if (!TextUtils.isEmpty(newAbTest.getKey())) {
                        JsonUtils.applyJson(abtestObject, NetTask.class, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (conversionObject != null) {
            try {
                // debug - output remote conversion
                Analytics.record("conversion:\n" + conversionObject.toString());
                JsonUtils.applyJson(conversionObject, ConversionController.class, 0);
                if (nested) {
                    JsonUtils.writeFile(AppContext.getApplication(), "conversion.dat", conversionObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pushObject != null) {
            try {
                // debug - output remote push
                Analytics.record("push:\n" + pushObject.toString());
                JsonUtils.applyJson(pushObject, PushObserver.class, 0);
                if (nested) {
                    JsonUtils.writeFile(AppContext.getApplication(), "push.dat", pushObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null country section still counts as success.
        if (countryObject == null) {
            return true;
        }

        try {
            // debug - output remote country
            Analytics.record("country:\n" + countryObject.toString());
            // A missing "ip_country" is passed on as an empty string.
            String configCountry = JsonUtils.getValue(countryObject, "ip_country", "");
            AndroidVersion.setCountry(AppContext.getApplication(), configCountry);
            if (nested) {
                JsonUtils.writeFile(AppContext.getApplication(), "country.dat", countryObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Returns true only when a request was handed to the executor; the outcome arrives later
     * through listeners notified in onComplete. Refuses when the config URL is empty, the network
     * is down, a request is already running, or the hourly interval has not passed.
     */
    public final boolean requestConfig(final boolean forced, final int eventType, final String eventName, final JSONObject eventParams) {
        final String url = AppBootstrap.getConfigUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())) {
            // debug - network is not available
            JSONObject event = new JSONObject();
            JsonUtils.put(event, "success", Boolean.FALSE);
            JsonUtils.put(event, "exception", "no internet");
            Analytics.log("config", "request_config", event);
            return false;
        }

        // check interval
        final long currentTime = System.currentTimeMillis();

        // The one-hour gate (3600000 ms) applies only after a version-3 response has been applied
        // once; until then every call may request. Example: last request at 10:00:00, an unforced
        // call at 10:59:59 returns false, one at 11:00:00 proceeds.
        if (3 <= Prefs.getInt("request_interface_version", 0)) {
            long lastRequestTime = Prefs.getLong("request_config_time", 0L);
            if (!forced && (currentTime - lastRequestTime < 3600000L)) {
                return false;
            }
        }

        // This flag is the only guard against overlapping requests; it is cleared in onComplete
        // whether or not the response was applied.
        if (requesting) {
            return false;
        }
        requesting = true;

        requestService.attach(new MessageCallback() {
            // Set only when applyConfigs succeeded; onComplete reads it to decide whether to
            // persist the request time and mark the config loaded.
            public boolean applied = false;

            private void notifyState(int hashCode, final StateListener stateListener) {
                stateListener.onStateChanged(hashCode, configLoaded);
            }

            @Override
            public void onStart() {
                JSONObject params = buildRequestParams(eventType, eventName, eventParams);
                // The request parameters travel as a single cookie value named "basic", not in the
                // URL or body.
                Map<String, String> cookies = new HashMap<>();
                cookies.put("basic", params.toString());

                // debug - request config
                JSONObject event = new JSONObject();
                JsonUtils.put(event, "url", url);
                JsonUtils.put(event, "param", params.toString());
                Analytics.log("config", "request_config", event);

                long entryTime = System.currentTimeMillis();
                HttpResponse response = httpClient.createRequest(url, cookies, null);
                long latency = System.currentTimeMillis() - entryTime;
                // Any null response, non-success status or missing body ends the attempt here;
                // applied stays false, so the interval timestamp is not advanced and the next call
                // can retry at once.
                if (null == response || !response.isSuccess() || null == response.getBytes()) {
                    // debug - request config failed
                    JSONObject event2 = new JSONObject();
                    try {
                        event2.put("success", false);
                        String exception = "null";
                        if (response == null) {
                            exception = "null";
                        } else if (!TextUtils.isEmpty(response.getBody())) {
                            exception = response.getBody();
                            // Error bodies are cut to 300 characters before being logged.
                            exception = exception.length() <= 300 ? exception : exception.substring(0, 300);
                        } else {
                            exception = "";
                        }
                        event2.put("exception", exception);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JsonUtils.put(event2, "duration", latency);
                    Analytics.log("config", "request_config_complete", event2);
                    return;
                }

                // parse code first
                JSONObject configObject = null;
                String content = new String(response.getBytes());
                // The payload is applied only when "code" equals 1 and "data" is an object; a
                // parse failure leaves remoteCode at -1 and skips applying.
                int remoteCode = -1;
                try {
                    JSONObject json = new JSONObject(content);
                    remoteCode = JsonUtils.getValue(json, "code", -1);

                    JSONObject jsonData = json.getJSONObject("data");
                    configObject = jsonData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (1 == remoteCode && null != configObject) {
                    try {
                        // Each section is optional; a missing key passes null, and applyConfigs
                        // skips that section. A missing "config" section makes the whole apply
                        // return false.
                        JSONObject configNode = configObject.has("config") ? configObject.getJSONObject("config") : null;
                        JSONObject mediationNode = configObject.has("mediation") ? configObject.getJSONObject("mediation") : null;
                        JSONObject abNode = configObject.has("ab_test") ? configObject.getJSONObject("ab_test") : null;
                        JSONObject convNode = configObject.has("conversion") ? configObject.getJSONObject("conversion") : null;
                        JSONObject pushNode = configObject.has("push") ? configObject.getJSONObject("push") : null;
                        JSONObject countryNode = configObject.has("country") ? configObject.getJSONObject("country") : null;
                        // process & cache config
                        applied = applyConfigs(configNode, mediationNode, abNode, convNode, pushNode, countryNode, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // debug - request config complete
                JSONObject event2 = new JSONObject();
                JsonUtils.put(event2, "success", response.isSuccess());
                JsonUtils.put(event2, "exception", response.getBody());
                JsonUtils.put(event2, "content", new String(response.getBytes()));
                JsonUtils.put(event2, "duration", latency);
                Analytics.log("config", "request_config_complete", event2);
            }

            @Override
            public void onMessage(Message msg) {

            }

            @Override
            public void onComplete() {
                // The interface version, request time and "new" flag are stored only after a
                // successful apply, so failed requests neither start the hourly interval nor clear
                // the first-request marker.
                if (applied) {
                    Prefs.putInt("request_interface_version", 3);
                    Prefs.putLong("request_config_time", currentTime);
                    Prefs.putBoolean("request_new", false);

                    configLoaded = true;
                }
                requesting = false;
                // Listeners receive the request's eventType, not a hash code, together with the
                // current loaded state, even when the request failed.
                ConfigManager.this.notifyAsync(listener -> notifyState(eventType, listener));
            }
        });
        return true;
    }
}
