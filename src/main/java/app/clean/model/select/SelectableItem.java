/*
 * Defines a list item whose selection state is set through applySelection with two flags.
 */
package app.clean.model.select;

import app.clean.model.AppItem;
import app.ui.main.tool.ToolSwitch;

public interface SelectableItem extends AppItem, ToolSwitch {

    /**
     * 阶段选择状态
     * */
    void applySelection(boolean isSelectAll,boolean isModelChange);
}
