/*
 * Probe implementation holding constant class names of app-details settings screens and view IDs,
 * in package:id/name form, of buttons on them. Its constructor reads the locator's static context,
 * so setContext must come first. ProbeFactory obtains it through resolveImplementation.
 */
package app.probe.impl;

import android.content.Context;

import app.locator.ServiceLocator;
import app.probe.spi.Probe;

public class AppSettingsProbe implements Probe {
    public static final String[] settingsClassNames = new String[] {
            "com.android.settings.applications.InstalledAppDetailsTop",
            "com.android.settings.SubSettings",
            "com.oppo.manageapplication.InstalledAppDetails"
    };
    public static final String[] settingsButtonIds = new String[] {
            "com.android.settings:id/left_button",
            "com.android.settings:id/force_stop_button",
            "miui:id/v5_icon_menu_bar_primary_item"
    };
    public Context context = null;
    public AppSettingsProbe() {
        super();
        this.context = ServiceLocator.getContext();
        setup();
    }
    public final void setup() {
    }
}
