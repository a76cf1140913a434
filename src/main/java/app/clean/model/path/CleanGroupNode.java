/*
 * Defines the header node of an expandable clean list: it owns Cleanable children, keeps a total
 * of everything added plus a selected size, and updates both when children are added or toggled.
 */
package app.clean.model.path;

import androidx.annotation.Nullable;

import app.clean.model.AppItem;
import app.cleaner.scan.FileType;
import app.ui.main.tool.ToolSwitch;

import com.quameza.app.view.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public interface CleanGroupNode
                extends AppItem, ToolSwitch, BaseExpandableRecyclerViewAdapter.BaseGroupBean<Cleanable> {
    void addChild(Cleanable node);

    long getSumSize();

    void setSumSize(long l);

    void reset();

    void applyChildSelection(Cleanable child);

    @Nullable
    List<Cleanable> getChildren();

    FileType getType();

    void setAllSelected(boolean isSelectAll);
}
