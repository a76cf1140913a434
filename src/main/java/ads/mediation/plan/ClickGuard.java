/*
 * Maps platform ids to AdMetadata click settings and combines them with timestamps and counters
 * stored in Prefs to throttle failed requests and suppress clicks. For a platform and placement,
 * containsValue records a failure and increments a count, setString reports whether the
 * exponential backoff window is still open, and isEqual clears both values. saveRecord classifies
 * a click as invalid, repeated or frequent and stamps a per-platform start time. isEnabled then
 * reports whether any stamp is still inside its protect time, and isRewardReady asks that question
 * across all configured platforms. Platforms without an entry in configs are never throttled or
 * protected.
 */
package ads.mediation.plan;

import android.text.TextUtils;

import app.stats.JsonUtils;
import app.stats.Prefs;
import ads.callback.AdMetadata;
import ads.callback.RewardAdProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 点击拦截器配置
 */
public class ClickGuard implements RewardAdProvider {
    //点击拦截器列表
    public Map<String, AdMetadata> configs = null;

    //配置点击拦截器
    public ClickGuard() {
        initMap();
    }

    @Override
    public void setJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        //解析VO数据
        configs = new HashMap<String, AdMetadata>();
        // Replaces the whole map, so settings for platforms missing from the new JSON are dropped.
        // A null object keeps the old map.
        JsonUtils.parseMap(obj, configs, String.class, AdMetadata.class, AdMetadata.class, 0);
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    //初始化列表
    public final void initMap() {
        configs = new HashMap<String, AdMetadata>();
    }

    //点击拦截判断
    @Override
    public boolean hasKey(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        // The result is random, driven by the platform's clickShield ratio.
        return config.isClickable();
    }

    @Override
    public boolean containsValue(String platformId, String placeId) {
        if (TextUtils.isEmpty(platformId) || TextUtils.isEmpty(placeId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        // Failure tracking is active only when the backoff base and exponent cap are both at least
        // 2; otherwise nothing is stored and the result is false.
        if (config.getType() >= 2 && config.getWidth() >= 2) {
            //保存保护时间和次数
            Prefs.putLong("platform_request_failed_time_" + platformId + "_" + placeId, System.currentTimeMillis());
            int times = Prefs.getInt("platform_request_failed_protect_time_exponential_y_" + platformId + "_" + placeId, 0);
            Prefs.putInt("platform_request_failed_protect_time_exponential_y_" + platformId + "_" + placeId, ++times);
            return true;
        }
        return false;
    }

    @Override
    public boolean setString(String platformId, String placeId) {
        if (TextUtils.isEmpty(platformId) || TextUtils.isEmpty(placeId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        int exponentialX, exponentialY;
        if (config.getType() >= 2 && config.getWidth() >= 2) {
            long time = Prefs.getLong("platform_request_failed_time_" + platformId + "_" + placeId, 0L);
            int count = Prefs.getInt("platform_request_failed_protect_time_exponential_y_" + platformId + "_" + placeId, 0);
            //没有失败记录，没有保护
            if (count == 0) {
                return false;
            }
            exponentialX = config.getType();
            exponentialY = config.getWidth();
            // The window is 1000 * base^min(cap, count) ms. With base 2 and cap 6, three failures
            // give 8,000 ms, and ten failures are capped at 2^6, giving 64,000 ms.
            if (System.currentTimeMillis() - time < 1000 * Math.pow(exponentialX, Math.min(exponentialY, count))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isEqual(String platformId, String placeId) {
        if (TextUtils.isEmpty(platformId) || TextUtils.isEmpty(placeId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        // Uses the same gate as containsValue, so a config that never recorded failures also
        // returns false here.
        if (config.getType() >= 2 && config.getWidth() >= 2) {
            //清除保护时间和次数
            Prefs.putLong("platform_request_failed_time_" + platformId + "_" + placeId, 0L);
            Prefs.putInt("platform_request_failed_protect_time_exponential_y_" + platformId + "_" + placeId, 0);
            return true;
        }
        return false;
    }

    @Override
    public boolean isRewardReady() {
        for (Map.Entry<String, AdMetadata> entry : configs.entrySet()) {
            String platformId = entry.getKey();
            // Returns as soon as any configured platform is inside a click-protection period.
            if (!TextUtils.isEmpty(platformId) && isEnabled(platformId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSet(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        return config.isLoading();
    }

    @Override
    public long getLong(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return 0L;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return 0L;
        }
        return config.getImpressions();
    }

    @Override
    public boolean setLong(String platformId, long currentTime) {
        if (TextUtils.isEmpty(platformId)) {
            return true;
        }
        if (currentTime < 0) {
            return true;
        }
        // The default bound is one hour, and a configured validTime replaces it only if it is at
        // least one hour. For example, a setting of 10 minutes is ignored, so a time stamped 30
        // minutes ago still returns true.
        long bound = 3600 * 1000;
        AdMetadata config = configs.get(platformId);
        if (config != null && config.getLastLoadTime() >= bound) {
            bound = config.getLastLoadTime();
        }
        return System.currentTimeMillis() - currentTime < bound;
    }

    @Override
    public String getString(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return "unknown";
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return "unknown";
        }
        return config.getName();
    }

    @Override
    public int getRewardCount(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return 0;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return 0;
        }
        return config.getRetries();
    }

    @Override
    public boolean saveRecord(String s, String s1, int i, long l) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            return false;
        }
        AdMetadata config = configs.get(s);
        if (config == null) {
            return false;
        }
        //无效点击：首次点击且间隔不超过无效点击时间，记录保护开始时间
        if (config.getImpressions() > 0L && config.isExpired() && i == 1 && l <= config.getImpressions()) {
            Prefs.putLong("platform_invalid_click_time_" + s, System.currentTimeMillis());
            return true;
        }
        //重复点击：点击次数超过限制，记录保护开始时间
        if (config.getRetries() > 0 && config.isCached() && i > config.getRetries()) {
            Prefs.putLong("platform_repeat_click_time_" + s, System.currentTimeMillis());
            return true;
        }
        //频繁点击：时间窗口内点击过多，记录保护开始时间
        if (config.getHeight() > 0 && config.getRevenue() > 0L && config.isVisible() && i == 1 && isFrequentClick(s, s1)) {
            Prefs.putLong("platform_frequent_click_time_" + s, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    public final boolean isFrequentClick(String platformId, String placeId) {
        if (TextUtils.isEmpty(platformId) || TextUtils.isEmpty(placeId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        //获取上次点击列表，并存储在动态数组列表中
        ArrayList<Long> clickList = new ArrayList<Long>();
        // The list is kept per platform and placement, but the protection stamp written by
        // saveRecord is per platform only.
        String clickStr = Prefs.getString("platform_frequent_click_time_list_" + platformId + "_" + placeId, "");
        if (!TextUtils.isEmpty(clickStr)) {
            try {
                JSONArray array = new JSONArray(clickStr);
                JsonUtils.parseList(array, clickList, Long.class, null, 0);
            } catch (Exception e) {
                //记录无法解析时忽略
            }
        }
        //添加当前点击时间到列表头部，并移除过期点击
        clickList.add(0, System.currentTimeMillis());
        Iterator<Long> ite = clickList.iterator();
        while (ite.hasNext()) {
            long t = ite.next();
            // Entries older than frequentClickTime are dropped, so the saved list stays bounded by
            // that window.
            if (System.currentTimeMillis() - t > config.getRevenue()) {
                ite.remove();
            }
        }
        //保存点击列表
        JSONArray array = new JSONArray();
        JsonUtils.writeList(array, clickList);
        Prefs.putString("platform_frequent_click_time_list_" + platformId + "_" + placeId, array.toString());
        // The current click is counted. With a count of 3, a fourth click inside the window gives
        // a size of 4, which is greater than 3, so the click is treated as frequent.
        boolean isFrequent = clickList.size() > config.getHeight();
        return isFrequent;
    }

    //是否处于点击保护期内
    @Override
    public boolean isEnabled(String platformId) {
        if (TextUtils.isEmpty(platformId)) {
            return false;
        }
        AdMetadata config = configs.get(platformId);
        if (config == null) {
            return false;
        }
        //无效点击保护
        if (config.getImpressions() > 0L && config.isExpired()) {
            // A missing stamp reads as 0, so the elapsed time is huge and no protection applies.
            long time = Prefs.getLong("platform_invalid_click_time_" + platformId, 0L);
            if (System.currentTimeMillis() - time < config.getEndTime()) {
                return true;
            }
        }
        //重复点击保护
        if (config.getRetries() > 0 && config.isCached()) {
            long time = Prefs.getLong("platform_repeat_click_time_" + platformId, 0L);
            if (System.currentTimeMillis() - time < config.getTimeoutMs()) {
                return true;
            }
        }
        //频繁点击保护
        if (config.getHeight() > 0 && config.getRevenue() > 0L && config.isVisible()) {
            long time = Prefs.getLong("platform_frequent_click_time_" + platformId, 0L);
            if (System.currentTimeMillis() - time < config.getStartTime()) {
                return true;
            }
        }
        return false;
    }
}
