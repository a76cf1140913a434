/*
 * Holds one platform's click-protection and request-failure backoff settings, which setJson loads
 * from JSON. It exposes them through AdMetadata getters whose names do not match the fields:
 * getType is the backoff base, getWidth the exponent cap, getHeight the frequent-click count,
 * getRetries the repeat-click count, getImpressions the invalid-click window, and getLastLoadTime
 * the validity time. ClickGuard reads these settings only through those getters. As a result,
 * renaming or swapping a getter silently changes protection behaviour.
 */
package ads.mediation.plan;

import app.stats.JsonUtils;
import ads.callback.AdMetadata;

import org.json.JSONObject;

/**
 * 点击包装箱
 */
public class ClickConfig implements AdMetadata {
    //点击配置项集合
    public long validTime = 3600 * 1000,   //有效时间
            invalidClickTime = 500,     //无效点击时间
            invalidClickProtectTime = 3 * 3600 * 1000,  //无效点击保护时间
            repeatClickProtectTime = 3 * 3600 * 1000,   //重复点击保护时间
            frequentClickTime = 3600 * 1000,    //频繁点击时间
            frequentClickProtectTime = 3 * 3600 * 1000; //频繁点击保护时间
    /**
     * ClickGuard applies the backoff only when both of these are at least 2; with the defaults 2
     * and 6, the longest wait is 2^6 seconds, or 64 s.
     */
    public int failedProtectExponentialX = 2,  //请求失败保护时间底数
            failedProtectExponentialY = 6,  //请求失败保护时间指数
            repeatClickCount = 2,   //重复点击次数
            frequentClickCount = 3; //频繁点击次数
    public boolean invalidClickShield = false, //是否启用无效点击防护层
            invalidClickProtect = false, //是否启用无效点击保护
            repeatClickProtect = false, //是否启用重复点击保护
            frequentClickProtect = false;   //是否启用频繁点击保护
    /**
     * Returned as-is through getName, so ClickGuard.getString yields this string for a configured
     * platform.
     */
    public String repeatClickShield = "unknown";  //重复点击防护层
    /**
     * Probability in [0, 1] used by isClickable; the default 0.0 means isClickable never returns
     * true.
     */
    public double clickShield = 0.0D;  //防护层比例

    @Override
    public int getType() {
        return failedProtectExponentialX;
    }

    @Override
    public int getWidth() {
        return failedProtectExponentialY;
    }

    @Override
    public int getHeight() {
        return frequentClickCount;
    }

    @Override
    public long getStartTime() {
        return frequentClickProtectTime;
    }

    @Override
    public long getEndTime() {
        return invalidClickProtectTime;
    }

    @Override
    public long getLastLoadTime() {
        return validTime;
    }

    @Override
    public long getImpressions() {
        return invalidClickTime;
    }

    @Override
    public int getRetries() {
        return repeatClickCount;
    }

    @Override
    public long getTimeoutMs() {
        return repeatClickProtectTime;
    }

    @Override
    public long getRevenue() {
        return frequentClickTime;
    }

    @Override
    public boolean isLoading() {
        return invalidClickShield;
    }

    @Override
    public boolean isExpired() {
        return invalidClickProtect;
    }

    @Override
    public boolean isCached() {
        return repeatClickProtect;
    }

    @Override
    public boolean isVisible() {
        return frequentClickProtect;
    }

    @Override
    public String getName() {
        return repeatClickShield;
    }

    @Override
    public boolean isClickable() {
        // Math.random() is in [0, 1), so the result is true with probability clickShield. For
        // example, 0.3 gives true about 30% of the time, and 1.0 gives true every time.
        return Math.random() < clickShield;
    }

    @Override
    public void setJson(final JSONObject obj) {
        // A null object leaves every field at its current value.
        if (obj == null) {
            return;
        }
        //配置点击时间
        validTime = JsonUtils.getValue(obj, "valid_time", validTime).longValue();
        invalidClickTime = JsonUtils.getValue(obj, "invalid_click_time", invalidClickTime).longValue();
        invalidClickProtectTime = JsonUtils.getValue(obj, "invalid_click_protect_time", invalidClickProtectTime).longValue();
        repeatClickProtectTime = JsonUtils.getValue(obj, "repeat_click_protect_time", repeatClickProtectTime).longValue();
        frequentClickTime = JsonUtils.getValue(obj, "frequent_click_time", frequentClickTime).longValue();
        frequentClickProtectTime = JsonUtils.getValue(obj, "frequent_click_protect_time", frequentClickProtectTime).longValue();
        //配置点击次数
        failedProtectExponentialX = JsonUtils.getValue(obj, "request_failed_protect_time_exponential_x", failedProtectExponentialX).intValue();
        failedProtectExponentialY = JsonUtils.getValue(obj, "request_failed_protect_time_exponential_y", failedProtectExponentialY).intValue();
        repeatClickCount = JsonUtils.getValue(obj, "repeat_click_count", repeatClickCount).intValue();
        frequentClickCount = JsonUtils.getValue(obj, "frequent_click_count", frequentClickCount).intValue();
        //配置点击开关
        invalidClickShield = JsonUtils.getValue(obj, "invalid_click_shield", invalidClickShield).booleanValue();
        invalidClickProtect = JsonUtils.getValue(obj, "invalid_click_protect", invalidClickProtect).booleanValue();
        repeatClickShield = JsonUtils.getValue(obj, "repeat_click_shield", repeatClickShield);
        repeatClickProtect = JsonUtils.getValue(obj, "repeat_click_protect", repeatClickProtect).booleanValue();
        frequentClickProtect = JsonUtils.getValue(obj, "frequent_click_protect", frequentClickProtect).booleanValue();
        //配置防护层比例
        clickShield = JsonUtils.getValue(obj, "click_shield", clickShield).doubleValue();
    }

    @Override
    public JSONObject getJson() {
        // Serialization is not provided; callers always get null.
        return null;
    }
}
