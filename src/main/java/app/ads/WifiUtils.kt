/*
 * Reads the connected Wi-Fi network name and opens the system Wi-Fi settings, both through the
 * context from ServiceLocator.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import app.locator.ServiceLocator

object WifiUtils {
    
    /**
     * 获取当前Wi-Fi的SSID，如果Wi-Fi不可用或者没有连接则返回空字符串
     */
    @JvmStatic
    fun getWifiSsid(): String {
        val application = ServiceLocator.getContext()
        val wifiManager = application.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi that is off or still changing state gives "" at once.
        if (wifiManager.wifiState != WifiManager.WIFI_STATE_ENABLED) {
            return ""
        }
        val info = wifiManager.connectionInfo
        // Every double quote is removed, so a quoted "Home" becomes Home.
        val ssid = info?.ssid?.replace("\"", "")
        val rssi = info?.rssi

        // A null SSID, the "<unknown ssid>" placeholder or an RSSI of exactly -127 all give "".
        if (ssid == null || ssid == "<unknown ssid>" || rssi == -127) {
            return ""
        }
        return ssid
    }
    
    /**
     * 打开Wi-Fi设置页面
     */
    @JvmStatic
    fun openWifiSettings() {
        val application = ServiceLocator.getContext()
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // The flag is required because the activity is started from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }
}
