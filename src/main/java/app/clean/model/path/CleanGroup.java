/*
 * Groups cleanable entries of one FileType under a header node for an expandable list, with two
 * totals: sumSize counts every child added, while the inherited size holds the selected part.
 * addChild, applyChildSelection and setAllSelected each update the selected total, and the group's
 * own flag selected3 decides whether new children count toward it.
 */
package app.clean.model.path;

import androidx.annotation.Nullable;

import app.clean.model.BaseAppItem;
import app.cleaner.scan.FileType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CleanGroup extends BaseAppItem implements CleanGroupNode {
    public FileType type;
    public long sumSize;
    public List<Cleanable> children = new CopyOnWriteArrayList<>();
    public boolean selected3;

    public CleanGroup(FileType type, boolean selected) {
        this.selected3 = selected;
        this.type = type;
        setLabel(type.getLabel());
        // reset clears the children and zeroes both totals, so the group starts empty whatever the
        // selected flag.
        reset();
    }

    @Override
    public void addChild(Cleanable node) {
        if (children == null) {
            children = new CopyOnWriteArrayList<>();
        }
        children.add(node);
        // When the group is enabled, size is set to the whole sumSize, not raised by the child
        // alone; e.g. sumSize 100 plus a 40-byte child sets both to 140.
        sumSize += node.getSize();
        setSumSize(sumSize);
        if (isEnabled()) {
            setSize(sumSize);
        }
    }

    @Override
    public long getSumSize() {
        return sumSize;
    }

    @Override
    public void reset() {
        if (children != null) children.clear();
        setSumSize(0);
        setSize(0);
    }

    @Override
    public void applyChildSelection(Cleanable child) {
        if (child == null) return;
        // Moves the selected total by the child's size in the direction of its new state, so it
        // must run once per toggle, after the child's flag changed; e.g. size 100 and a 30-byte
        // child just turned off give 70.
        long size = getSize();
        if (child.isEnabled()) {
            size += child.getSize();
        } else {
            size -= child.getSize();
        }
        setSize(size);

        if (children.isEmpty()) return;
        // The group counts as enabled only when every child is; one unchecked child clears it.
        boolean isChecked = true;
        for (Cleanable node : children) {
            if (!node.isEnabled()) {
                isChecked = false;
                break;
            }
        }
        setEnabled(isChecked);
    }

    @Nullable
    @Override
    public List<Cleanable> getChildren() {
        return children;
    }

    @Override
    public void setEnabled(boolean selected) {
        this.selected3 = selected;
    }

    @Override
    public int getChildCount() {
        return (children == null) ? 0 : children.size();
    }

    @Override
    public FileType getType() {
        return type;
    }

    @Override
    public void setAllSelected(boolean isSelectAll) {
        //设置根节点选中状态
        setEnabled(isSelectAll);

        //设置子节点，同步更新列表状态
        if (children != null && !children.isEmpty()) {
            // Rebuilds the selected total from scratch: the sum of all child sizes when selecting,
            // zero when clearing.
            long size = 0;
            for (Cleanable child : children) {
                child.setEnabled(isSelectAll);
                if (isSelectAll)
                    size += child.getSize();
            }
            setSize(size);
        }
    }

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }

    @Override
    public boolean isEnabled() {
        return selected3;
    }

    @Override
    public void setSumSize(long size) {
        sumSize = size;
    }

    @Override
    public Cleanable getChildAt(int childIndex) {
        if (children != null && children.size() > childIndex) {
            return children.get(childIndex);
        }
        return null;
    }

}
