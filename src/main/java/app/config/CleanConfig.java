/*
 * Keeps the cleaner's feature flags, scan order, per-category protect times and splash start
 * rates. They start from built-in defaults, and parseConfig overwrites them from a JSON result
 * that holds "config" and "ad" objects. All fields are public, so other code can change them as
 * well as read them through the CleanConfigProvider getters. isTypeEnabled combines the flags with
 * install state from the JunkScanner found through ServiceLocator. Every parseConfig call ends by
 * notifying ConfigListeners asynchronously, whether or not parsing succeeded.
 */
package app.config;

import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.locator.ServiceLocator;
import app.config.api.CleanConfigProvider;
import app.config.api.ConfigListener;
import app.scan.JunkScanner;
import app.cleaner.type.CleanCategory;
import app.stats.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Desc 清理配置
 */
public class CleanConfig extends CMObserver<ConfigListener> implements CleanConfigProvider {

    /**
     * 综合扫描开关
     */
    public boolean antivirusComprehensiveScanEnabled = true;

    /**
     * 缓存清理开关
     */
    public boolean appCacheEnabled = false;
    public boolean systemCacheEnabled = false;

    /**
     * 其他清理
     */
    public boolean junkCleanEnabled = true;
    /**
     * This flag and its neighbours through appCleanEnabled each back one case of isTypeEnabled,
     * and each is overwritten by a matching "*_enable" key in parseConfig.
     */
    public boolean largeFileEnabled = true;
    public boolean emptyFolderEnabled = true;
    public boolean antivirusEnabled = false;
    public boolean wifiEnabled = true;
    public boolean memoryEnabled = false;
    public boolean batteryEnabled = false;
    public boolean temperatureEnabled = false;
    /**
     * 应用清理
     */
    public boolean tiktokCleanEnabled = false;
    /**
     * For the three install-gated apps, isTypeEnabled needs both the flag and the scanner's
     * install check, so a flag that is on has no effect until the app is found.
     */
    public boolean whatsappCleanEnabled = false;
    public boolean youtubeCleanEnabled = false;
    public boolean notificationCleanEnabled = true;
    public boolean speakerCleanEnabled = false;
    public boolean appCleanEnabled = true;
    /**
     * 扫描类型顺序
     */
    public List<CleanCategory> scanTypes;
    /**
     * 广告配置
     */
    public Map<String, Double> splashStartRates = null;
    /**
     * Filled from the "protect_time" object. Entries are only added or replaced and never cleared,
     * so keys from an earlier parse survive a later one.
     */
    public Map<CleanCategory, Long> protectTimes = new HashMap<>();

    /**
     * Sets a default scan order of seven categories, from JUNK_CLEAN to NOTIFICATION_CLEAN. It
     * also creates the rate map, so getSplashStartRate can query it before any ad config arrives.
     */
    public CleanConfig() {
        scanTypes = new ArrayList<>();
        scanTypes.add(CleanCategory.JUNK_CLEAN);
        scanTypes.add(CleanCategory.MEMORY);
        scanTypes.add(CleanCategory.TEMPERATURE);
        scanTypes.add(CleanCategory.BATTERY);
        scanTypes.add(CleanCategory.ANTIVIRUS);
        scanTypes.add(CleanCategory.WIFI);
        scanTypes.add(CleanCategory.NOTIFICATION_CLEAN);
        splashStartRates = new HashMap<>();
    }

    /**
     * A null object is ignored; otherwise the "splash_start_rate" entry is read into
     * splashStartRates through JsonUtils.readMap.
     */
    public final void parseAdConfig(JSONObject ad) {
        if (ad == null) return;
        JsonUtils.readMap(ad, "splash_start_rate", splashStartRates, String.class, Double.class, Double.class, 0);
    }

    /**
     * 获取指定分类的保护时间
     */
    @Override
    public long getProtectTime(CleanCategory category) {
        Long ret = protectTimes.get(category);
        // Example: a stored 60000 is returned as is, while a stored -1 or a missing entry yields
        // 1800000.
        return ret == null || ret < 0 ? 1800000L : ret;
    }

    /**
     * 检查清理类型是否启用
     */
    @Override
    public boolean isTypeEnabled(CleanCategory category) {
        if (category == null) {
            return false;
        }
        // Looked up on every call but used only by the three install-gated cases. In JunkScanImpl
        // those install answers stay false until its package scan has run.
        JunkScanner scanner = ServiceLocator.get(JunkScanner.class);
        switch (category) {
            case JUNK_CLEAN:
                return junkCleanEnabled;
            case LARGE_FILE:
                return largeFileEnabled;
            case EMPTY_FOLDER:
                return emptyFolderEnabled;
            case ANTIVIRUS:
                return antivirusEnabled;
            case WIFI:
                return wifiEnabled;
            case MEMORY:
                return memoryEnabled;
            case BATTERY:
                return batteryEnabled;
            case TEMPERATURE:
                return temperatureEnabled;
            case TIKTOK_CLEAN:
                return scanner.isTiktokInstalled() && tiktokCleanEnabled;
            case WHATSAPP_CLEAN:
                return scanner.isWhatsappInstalled() && whatsappCleanEnabled;
            case YOUTUBE_CLEAN:
                return scanner.isYoutubeInstalled() && youtubeCleanEnabled;
            case NOTIFICATION_CLEAN:
                return notificationCleanEnabled;
            case SPEAKER_CLEAN:
                return speakerCleanEnabled;
            case APP_CLEAN:
                return appCleanEnabled;
            default:
                return false;
        }
    }

    /**
     * 获取扫描类型
     */
    @Override
    public List<CleanCategory> getScanTypes() {
        // Returns the live list, not a copy, so a caller that edits it changes the order every
        // later caller sees.
        return scanTypes;
    }

    /**
     * 是否启用系统缓存清理
     */
    @Override
    public boolean isSystemCacheEnabled() {
        return systemCacheEnabled;
    }

    /**
     * 是否启用综合扫描
     */
    @Override
    public boolean isAntivirusComprehensiveScanEnabled() {
        return antivirusComprehensiveScanEnabled;
    }

    /**
     * 获取广告位启动概率
     */
    @Override
    public double getSplashStartRate(String key) {
        // Example: null or "" gives 0, an absent "Icon" gives 1.0 because the match ignores case,
        // an absent "launch" gives 0, and a present key returns its stored rate.
        if (TextUtils.isEmpty(key)) return 0;
        if (!splashStartRates.containsKey(key)) {
            return "icon".equalsIgnoreCase(key) ? 1.0 : 0;
        }
        return splashStartRates.get(key);
    }

    /**
     * 是否启用应用缓存清理
     */
    @Override
    public boolean isAppCacheEnabled() {
        return appCacheEnabled;
    }

    /**
     * 解析配置数据
     */
    @Override
    public void parseConfig(JSONObject result) {
        try {
            // Without a "config" object, the protect times and flags keep their current values and
            // only the ad part is read.
            if (result.has("config")) {
                JSONObject config = result.getJSONObject("config");
                // optJSONObject returns null when "protect_time" is absent. Then no protect times
                // are read, and the flags below are still parsed.
                JSONObject protectTime = config.optJSONObject("protect_time");
                Iterator<String> keys = protectTime != null ? protectTime.keys() : Collections.emptyIterator();
                while (keys.hasNext()) {
                    try {
                        String key = keys.next();
                        long value = protectTime.getLong(key);
                        // A value that is not a long throws and skips only this key, because the
                        // try sits inside the loop.
                        protectTimes.put(CleanCategory.fromLabel(key), value);
                    } catch (Exception ignored) {
                    }
                }
                // Each flag passes its current value as the fallback to JsonUtils.getBoolean, so
                // defaults or earlier parses carry into the call.
                antivirusComprehensiveScanEnabled = JsonUtils.getBoolean(config, "antivirus_comprehensive_scan_enable", antivirusComprehensiveScanEnabled);
                // 缓存配置
                appCacheEnabled = JsonUtils.getBoolean(config, "app_cache_enable", appCacheEnabled);
                systemCacheEnabled = JsonUtils.getBoolean(config, "system_cache_enable", systemCacheEnabled);
                // 其他功能
                junkCleanEnabled = JsonUtils.getBoolean(config, "junk_clean_enable", junkCleanEnabled);
                largeFileEnabled = JsonUtils.getBoolean(config, "large_file_enable", largeFileEnabled);
                emptyFolderEnabled = JsonUtils.getBoolean(config, "empty_folder_enable", emptyFolderEnabled);
                antivirusEnabled = JsonUtils.getBoolean(config, "antivirus_enable", antivirusEnabled);
                wifiEnabled = JsonUtils.getBoolean(config, "wifi_enable", wifiEnabled);
                memoryEnabled = JsonUtils.getBoolean(config, "memory_enable", memoryEnabled);
                batteryEnabled = JsonUtils.getBoolean(config, "battery_enable", batteryEnabled);
                temperatureEnabled = JsonUtils.getBoolean(config, "temperature_enable", temperatureEnabled);
                // 应用清理
                tiktokCleanEnabled = JsonUtils.getBoolean(config, "tiktok_clean_enable", tiktokCleanEnabled);
                whatsappCleanEnabled = JsonUtils.getBoolean(config, "whatsapp_clean_enable", whatsappCleanEnabled);
                youtubeCleanEnabled = JsonUtils.getBoolean(config, "youtube_clean_enable", youtubeCleanEnabled);
                notificationCleanEnabled = JsonUtils.getBoolean(config, "notification_clean_enable", notificationCleanEnabled);
                speakerCleanEnabled = JsonUtils.getBoolean(config, "speaker_clean_enable", speakerCleanEnabled);
                appCleanEnabled = JsonUtils.getBoolean(config, "app_clean_enable", appCleanEnabled);
            }
            // Ad settings are read after config inside the same try, so an exception in the config
            // part skips them too.
            if (result.has("ad")) {
                parseAdConfig(result.getJSONObject("ad"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so listeners are notified even when result is null or malformed
        // and nothing changed.
        notifyAsync(ConfigListener::onConfigUpdated);
    }
}
