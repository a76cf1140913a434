package app.clean.model.select;

import app.ui.main.tool.ToolSwitch;

import com.quameza.app.view.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

/**
 * Expandable group of selectable items that reports both its selected size and its whole size.
 */
public interface SelectGroup extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<SelectableItem>, ToolSwitch {
    /**
     * 标题
     * */
    String getTitle();

    /**
     * 清理
     * */
    void clean();

    /**
     * 选中大小
     * */
    long getSelectedSize();

    /**
     * 总大小
     * */
    long getGroupSize();

    /**
     * Recomputes the group's own on/off state from its items'.
     * */
    void refreshSelection();
}
