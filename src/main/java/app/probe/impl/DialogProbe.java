/*
 * Probe implementation holding class names of alert dialog classes and the view ID of a dialog
 * button. Like AppSettingsProbe, it captures ServiceLocator.getContext() when it is constructed.
 */
package app.probe.impl;

import android.content.Context;

import app.locator.ServiceLocator;
import app.probe.spi.Probe;

public class DialogProbe implements Probe {
    public static final String[] dialogClassNames = new String[] {
            "android.app.AlertDialog",
            "com.htc.widget.HtcAlertDialog",
            "com.htc.lib1.cc.widget.HtcAlertDialog",
            "com.yulong.android.view.dialog.AlertDialog"
    };
    public static final String[] buttonIds = new String[] {
            "android:id/button1"
    };
    public Context context = null;
    public DialogProbe() {
        super();
        this.context = ServiceLocator.getContext();
        setup();
    }
    public final void setup() {
    }
}
