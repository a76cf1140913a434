/*
 * Mutable entry for one app in a notification list, keeping its name, package, icon forms, a
 * switch state, a pending flag and a numeric type.
 */
package app.card;

import android.graphics.drawable.Drawable;

public class NotificationWhiteBean {

    public int icon;
    public Drawable drawable;
    public String packageName;
    public boolean switchOn;
    /**
     * Starts false; toString leaves it out, so log output does not show it.
     */
    public boolean pending = false;
    /**
     * Defaults to 2 with the no-argument constructor; the two-argument constructor sets it along
     * with the name.
     */
    public int type = 2;
    public String name;

    public NotificationWhiteBean() {
    }

    public NotificationWhiteBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public String toString() {
        // Prints the drawable under the label dIcon and the string fields in quotes, e.g.
        // name='Mail'.
        return "NotificationWhiteBean{" +
                "icon=" + icon +
                ", dIcon=" + drawable +
                ", packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", switchOn=" + switchOn +
                ", type=" + type +
                '}';
    }

}
