package app.clean.model;

import android.content.Context;

/**
 * App entry that carries a summary text and a context-dependent label, size and clear action.
 */
public interface CacheItem  extends AppItem {
    /**
     * 应用名称
     * */
    String getAppLabel(Context context);

    /**
     * 描述
     * */
    void setSummary(String path);

    /**
     * 清理缓存
     * */
    void clearCache(Context context);

    /**
     * 描述
     * */
    String getSummary();

    /**
     * 缓存大小
     * */
    long getCacheSize(Context context);

}
