/*
 * Decides which clean categories to show. getVisibleApps walks the configured scan types, drops
 * six categories whose type is disabled in settings, and drops any category still inside its
 * protection window. markProtected stores the current time in Prefs under a per-category key built
 * by protectKey. isProtected compares the time elapsed since that stamp with the duration the
 * config provider gives for the category.
 */
package app.monitor.filter;

import cm.base.base.im.CMObserver;

import app.config.api.CleanConfigProvider;
import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.stats.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用过滤器的实现类
 */
public class AppFilterImpl extends CMObserver implements AppFilter {
    /**
     * 配置实例
     */
    public final CleanConfigProvider settings;

    /**
     * 初始化应用过滤器
     */
    public AppFilterImpl() {
        // Looked up once here; every later settings call in this class goes through this instance.
        settings = ServiceLocator.getInstance().get(CleanConfigProvider.class);
    }

    /**
     * 标记应用程序保护时间
     *
     * @param cleanCategory 应用程序类型
     */
    @Override
    public void markProtected(CleanCategory cleanCategory) {
        // Starts the protection window now; a later call for the same category overwrites the
        // stamp and restarts the window.
        Prefs.putLong(protectKey(cleanCategory), System.currentTimeMillis());
    }

    /**
     * 获取保护时间key
     *
     * @param cleanCategory 应用类型
     */
    public final String protectKey(final CleanCategory cleanCategory) {
        return "protect_" + cleanCategory.getLabel();
    }

    /**
     * 获取保护时间戳
     *
     * @param cleanCategory 应用类型
     * @return 返回保护时间戳
     */
    public long getProtectTime(CleanCategory cleanCategory) {
        // Gives 0 when the category was never marked, so isProtected measures elapsed time from
        // the epoch.
        return Prefs.getLong(protectKey(cleanCategory), 0);
    }

    /**
     * 获取可见应用列表
     *
     * @return 可见应用列表
     */
    @Override
    public List<CleanCategory> getVisibleApps() {
        List<CleanCategory> visibleApps = new ArrayList<>();
        List<CleanCategory> scanTypes = settings.getScanTypes();
        if (scanTypes == null) {
            // When no scan types are configured, the result is an empty list, not null.
            return visibleApps;
        }

        for (CleanCategory cleanCategory : scanTypes) {
            if (cleanCategory == CleanCategory.ANTIVIRUS && !settings.isTypeEnabled(CleanCategory.ANTIVIRUS)) {
                continue;
            }

            if (cleanCategory == CleanCategory.WIFI && !settings.isTypeEnabled(CleanCategory.WIFI)) {
                continue;
            }
            if (cleanCategory == CleanCategory.MEMORY && !settings.isTypeEnabled(CleanCategory.MEMORY)) {
                continue;
            }

            if (cleanCategory == CleanCategory.BATTERY && !settings.isTypeEnabled(CleanCategory.BATTERY)) {
                continue;
            }
            if (cleanCategory == CleanCategory.TEMPERATURE && !settings.isTypeEnabled(CleanCategory.TEMPERATURE)) {
                continue;
            }
            if (cleanCategory == CleanCategory.NOTIFICATION_CLEAN && !settings.isTypeEnabled(CleanCategory.NOTIFICATION_CLEAN)) {
                continue;
            }
            // Categories other than the six checked above skip the enabled test and are filtered
            // only by protection.
            if (!isProtected(cleanCategory)) {
                visibleApps.add(cleanCategory);
            }
        }
        return visibleApps;
    }

    /**
     * 判断当前应用是否处于保护状态
     *
     * @param cleanCategory 应用类型
     * @return 返回当前应用是否处于保护状态
     */
    @Override
    public boolean isProtected(CleanCategory cleanCategory) {
        long protectDuration = settings.getProtectTime(cleanCategory);
        long protectTimestamp = getProtectTime(cleanCategory);
        // Example: with a duration of 300000 ms and a mark made 100000 ms ago, 100000 < 300000, so
        // the category is protected; from 300000 ms on it is visible again.
        return System.currentTimeMillis() - protectTimestamp < protectDuration;
    }
}
