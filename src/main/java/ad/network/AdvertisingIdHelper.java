/*
 * Fetches the device advertising id once and keeps it in a static field shared by every caller.
 * fetchAdvertisingId tries, in order, an id already in memory, one saved in preferences under
 * "cm_advertising_id", and only then queries AdvertisingIdClient in a task attached to the
 * TaskExecutor. That task's onStart runs the query; onComplete reports the result, saves and logs
 * the id, and registers it as an AppLovin test device. init and isInitialized wrap the fetch and
 * the presence check.
 */
package ad.network;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import ads.callback.AdResultListener;

import app.locator.ServiceLocator;
import app.stats.AndroidVersion;
import app.stats.Prefs;
import app.task.CallbackUtils;
import app.task.MessageCallback;
import app.task.TaskExecutor;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdHelper {
    /**
     * Null until set; hasAdvertisingId treats null and an empty string alike as absent.
     */
    public static String advertisingId;

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static String setAdvertisingId(String advertisingId) {
        AdvertisingIdHelper.advertisingId = advertisingId;
        return advertisingId;
    }

    /**
     * Returns false only for a null context; true means the id is already held or a query has been
     * scheduled, not that one was found.
     */
    public static boolean fetchAdvertisingId(final Context context, AdResultListener listener) {
        if(context == null ) {
            return false;
        } else if(hasAdvertisingId()) {
            // The listener is not notified on this path.
            return true;//Already available.
        }
        // Overwrites the field; a missing preference yields the default, which still counts as
        // absent.
        advertisingId = Prefs.getString("cm_advertising_id", "");
        if(!TextUtils.isEmpty(advertisingId)) {
            if(listener!=null) {
                listener.onResult("advertising_id", true);
            }
            AndroidVersion.log("advertising_id", advertisingId);
            AppLovinHelper.setTestDeviceIds(context, advertisingId);
            return true;
        }
        // Query the id off the main thread; the cached value is used on later calls.
        TaskExecutor executor = ServiceLocator.get(TaskExecutor.class);
        executor.attach(new MessageCallback() {
            @Override
            public void onStart() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // An id is kept only when ad tracking is not limited; any exception leaves the
                    // field unchanged, so onComplete then reports false.
                    if(!adInfo.isLimitAdTrackingEnabled() && !TextUtils.isEmpty(adInfo.getId())) {
                        setAdvertisingId(adInfo.getId());
                    }
                } catch (Exception e) {
                    // Ignored.
                }
            }

            @Override
            public void onComplete() {
                if(listener!=null) {
                    listener.onResult("advertising_id", !TextUtils.isEmpty(getAdvertisingId()));
                }
                if(TextUtils.isEmpty(getAdvertisingId())) {
                    return;
                }
                // Saving the id lets later fetches take the preference path and skip the query.
                Prefs.putString("cm_advertising_id", getAdvertisingId());
                AndroidVersion.log("advertising_id", getAdvertisingId());
                AppLovinHelper.setTestDeviceIds(context, getAdvertisingId());
            }

            @Override
            public void onMessage(Message message) {
                CallbackUtils.sendCallback(this, message);
            }
        });
        return true;
    }

    public static boolean hasAdvertisingId() {
        return !TextUtils.isEmpty(advertisingId);
    }

    public static boolean init(android.content.Context context, ads.callback.AdResultListener listener) { return fetchAdvertisingId(context, listener); }

    public static boolean isInitialized() { return hasAdvertisingId(); }
}
