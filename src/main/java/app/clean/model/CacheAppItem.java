package app.clean.model;

import android.content.Context;

import android.text.TextUtils;
import app.stats.AppUtils;

/**
 * Adds a lazily filled appLabel and a free-form summary to the base app item.
 */
public class CacheAppItem extends BaseAppItem implements CacheItem{
    public String appLabel;
    public String summary;

    @Override
    public String getAppLabel(Context context) {
        // appLabel is computed only when it is null or empty. Later calls return the stored
        // value, even if the package name has since changed.
        if(TextUtils.isEmpty(appLabel)){
            appLabel = AppUtils.getAppLabel(context,getPackageName());
        }
        return appLabel;
    }

    @Override
    public void setSummary(String path) {
        summary = path;
    }

    @Override
    public void clearCache(Context context) {
        AppUtils.uninstallApp(context,getPackageName());
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public long getCacheSize(Context context) {
        return AppUtils.getInstallTime(context,getPackageName());
    }
}
