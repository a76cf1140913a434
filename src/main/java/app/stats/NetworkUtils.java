package app.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Connectivity state from ConnectivityManager, and the app's server URLs.
 */
public class NetworkUtils {
    /**
     * Null until setAppId runs, so every URL built before then is "".
     */
    private static String host;

    /** The app id names the app's server host; AppBootstrap sets it before building URLs. */
    public static void setAppId(String appId) {
        host = appId;
    }

    /**
     * https://&lt;service&gt;.&lt;host&gt;&lt;path&gt;, or "" while no host or path is set. A host given
     * with its scheme (a server of a test's own, such as http://&lt;loopback&gt;:&lt;port&gt;) is
     * used as it is: &lt;host&gt;&lt;path&gt;.
     */
    public static String buildUrl(String service, String path) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) return "";
        // A host that has a scheme drops the service prefix.
        if (host.contains("://")) return host + path;
        return "https://" + service + "." + host + path;
    }

    /** The connected active network, or null (NetworkInfo works on every supported API level). */
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected counts as none.
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isNetworkAvailable(Context context) { return active(context) != null; }

    public static boolean isNetworkConnected(Context context) { return isNetworkAvailable(context); }

    public static boolean isConnected(Context context) { return isNetworkAvailable(context); }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "mobile", "other" or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = active(context);
        if (info == null) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        // Any other connected type, such as ethernet, is "other".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }
}
