/*
 * Gives app entries public fields with plain getters and setters, so subclasses only add their own
 * behaviour; the selected flag backs the enabled state unless a subclass redirects it.
 */
package app.clean.model;

import android.graphics.drawable.Drawable;

public abstract class BaseAppItem implements AppItem{
    public String label; //应用名称
    /**
     * GroupAppItem, CleanGroup and PathItem override both enabled accessors to use their own
     * flags, so in those classes the shown accessors never read this field.
     */
    public boolean selected;
    public String packageName; //包名
    public Drawable icon; //应用图标
    /**
     * CleanGroup reuses this as the total size of its currently selected children.
     */
    public long size; //大小

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setEnabled(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public boolean isEnabled() {
        return selected;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
