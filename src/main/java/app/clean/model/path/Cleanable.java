/*
 * Defines a single removable entry that holds one path plus a list of paths and can delete itself
 * through clean.
 */
package app.clean.model.path;

import androidx.annotation.NonNull;

import app.clean.model.AppItem;
import app.ui.main.tool.ToolSwitch;

import java.util.List;

public interface Cleanable extends AppItem, ToolSwitch {
    /**
     * 缓存路径
     * */
    List<String> getPaths();

    /**
     * 清理
     * */
    void clean();

    void setPath(@NonNull String path);

    String getPath();

}
