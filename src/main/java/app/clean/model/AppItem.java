/*
 * Defines the shared contract for an app entry in the cleaning lists: its label, package name,
 * icon and a size held in a long.
 */
package app.clean.model;

import android.graphics.drawable.Drawable;

import app.ui.main.tool.ToolSwitch;

/**
 * setEnabled and isEnabled are not declared here; they come from one of the extended interfaces,
 * so every implementor must supply them.
 */
public interface AppItem extends app.services2.BaseComponent, ToolSwitch {
    /**
     * 应用名称
     * */
     String getLabel();

    /**
     * 应用名称
     * */
    void setLabel(String label);

    /**
     * 包名
     * */
    void setPackageName(String packageName);

    /**
     * 应用图标
     * */
     Drawable getIcon() ;

    /**
     * 包名
     * */
    String getPackageName() ;

    /**
     * 大小
     * */
    long getSize() ;

    /**
     * 大小
     * */
    void setSize(long l);

    /**
     * 应用图标
     * */
    void setIcon( Drawable icon);
}
