/*
 * Represents an app node in a tree of GroupItems. It resolves its display label from the package
 * name, keeps its own checked flag, and sums the sizes of its direct children plus its own size.
 * Equality and hashing go by package name, so two nodes for the same package compare equal when
 * the other side is also a GroupItem.
 */
package app.clean.model.group;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.clean.model.BaseAppItem;
import app.stats.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupAppItem extends BaseAppItem implements GroupItem {
    public boolean checked;
    public long ownSize;
    public int depth;
    public List<GroupItem> children = new ArrayList<>();

    @Override
    public String getAppLabel(Context context) {
        // Falls back to the text Null when there is no package name or no context, instead of
        // asking AppUtils.
        if (TextUtils.isEmpty(getPackageName())) {
            return "Null";
        }
        if (context != null){
            return AppUtils.getAppLabel(context,getPackageName());
        }
        return "Null";
    }

    @Override
    public void setEnabled(boolean selected) {
        checked = selected;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof GroupItem) {
            return TextUtils.equals(getPackageName(), ((GroupItem) obj).getPackageName());
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return getPackageName() == null ? 0 : getPackageName().hashCode();
    }

    @Override
    public long getTotalSize(Context context) {
        // Adds only each direct child's getSize, not the child's own total; e.g. children of 10
        // and 20 with ownSize 5 give 35.
        long size = 0;
        if (!children.isEmpty()) {
            for (GroupItem item : children) {
                size += item.getSize();
            }
        }
        size  += ownSize;
        return size;
    }

    @Override
    public boolean isEnabled() {
        return checked;
    }

    public void setDepth(int i) {
        depth = i;
    }

    public void setOwnSize(long val) {
        ownSize = val;
    }
}
