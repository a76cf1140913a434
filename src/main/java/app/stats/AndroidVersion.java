package app.stats;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device and app identity, and the extra values (advertising id, push tokens, referrer,
 * conversion data) that reports carry in their "extend" object. The extra values are kept in Prefs.
 */
public class AndroidVersion {
    private static Application app;
    private static String secret;

    /** Keeps the application and app secret; AppBootstrap calls this first. */
    public static void setSecret(Application application, String appSecret) {
        app = application;
        secret = appSecret;
    }

    public static int getSdkInt() { return Build.VERSION.SDK_INT; }

    /** True on the API levels that the app supports (its minimum, 21, and up). */
    public static boolean isSupported() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP; }

    /** Whether this is a debuggable build; false before setSecret. */
    public static boolean isDebug() {
        // Read anew on every call; only the application set by setSecret is consulted.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Ad SDKs use their test ids in debuggable builds. */
    public static boolean isTestMode() { return isDebug(); }

    public static String getBrand() { return Build.BRAND; }

    /** The UTC offset of the default time zone, as "GMT+05:30". */
    public static String getTimeZoneName() {
        // The offset includes daylight saving at this moment. For example, -12600000 ms is -210
        // minutes.
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        // -210 minutes gives sign '-', 210 / 60 = 3 hours and 210 % 60 = 30, so "GMT-03:30".
        return String.format(Locale.US, "GMT%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /** A random id made once per install and kept in Prefs, hashed with the app secret. */
    public static String getUserId(Context context) {
        // Once stored, the id is returned unchanged on every later call.
        String id = Prefs.getString("user_id", "");
        if (TextUtils.isEmpty(id)) {
            id = HashUtils.hash(secret + UUID.randomUUID());
            Prefs.putString("user_id", id);
        }
        return id;
    }

    /** ANDROID_ID, or the user id where the device has none. */
    public static String getDeviceId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the user id when the context is null or ANDROID_ID is empty.
        return TextUtils.isEmpty(id) ? getUserId(context) : id;
    }

    /** Keeps the country the config server reported, for getBasicInfo. */
    public static void setCountry(Context context, String country) {
        Prefs.putString("ip_country", country);
    }

    public static JSONObject getBasicInfo(Context context) {
        JSONObject json = new JSONObject();
        // Without a context the package and id fields are left out; the device fields are still
        // sent.
        if (context != null) {
            JsonUtils.put(json, "package", context.getPackageName());
            JsonUtils.put(json, "version_code", AppUtils.getCurrentVersionCode(context));
            JsonUtils.put(json, "version_name", AppUtils.getCurrentVersionName(context));
            JsonUtils.put(json, "device_id", getDeviceId(context));
            JsonUtils.put(json, "user_id", getUserId(context));
        }
        JsonUtils.put(json, "brand", Build.BRAND);
        JsonUtils.put(json, "model", Build.MODEL);
        JsonUtils.put(json, "sdk", Build.VERSION.SDK_INT);
        JsonUtils.put(json, "language", Locale.getDefault().getLanguage());
        JsonUtils.put(json, "country", Locale.getDefault().getCountry());
        // This stays empty until setCountry has run.
        JsonUtils.put(json, "ip_country", Prefs.getString("ip_country", ""));
        JsonUtils.put(json, "timezone", getTimeZoneName());
        return json;
    }

    /** The values put through putValue, log, saveJson and saveReferrer. */
    public static synchronized JSONObject getExtendInfo() {
        try {
            // Missing or unparsable stored JSON reads as an empty object.
            return new JSONObject(Prefs.getString("extend_info", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Synchronized on the class together with getExtendInfo, so concurrent saves each keep their
     * key in this read-modify-write of "extend_info".
     */
    public static synchronized void saveJson(String key, Object value) {
        JSONObject json = getExtendInfo();
        // A null value removes the key from the stored object.
        JsonUtils.put(json, key, value);
        Prefs.putString("extend_info", json.toString());
    }

    public static void putValue(String key, String value) { saveJson(key, value); }

    public static void log(String key, String value) { saveJson(key, value); }

    public static void saveReferrer(String referrer) { saveJson("referrer", referrer); }
}
