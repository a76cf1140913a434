/*
 * Extends the app entry with a context-based label lookup and a total size, which GroupAppItem
 * computes from its children.
 */
package app.clean.model.group;

import android.content.Context;

import app.clean.model.AppItem;
import app.ui.main.tool.ToolSwitch;

public interface GroupItem extends AppItem, ToolSwitch {

    /**
     * 应用名称
     * */
    String getAppLabel(Context context);

    /**
     * 缓存大小
     * */
    long getTotalSize(Context context);
}
