/*
 * Per-package task that opens the system settings page for the package name it carries, through
 * AppUtil.openAppSettings. ProbeFactory creates one task per package and sets its name and a
 * caller context; ProbeRunner then calls start on each in turn.
 */
package app.probe.impl;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AppUtil;
import app.clean.model.CacheAppItem;
import app.locator.ServiceLocator;
import app.probe.spi.StartableProbe;

import java.lang.ref.WeakReference;

public class PackageLaunchTask extends CacheAppItem implements StartableProbe {
    public Context appContext = null;
    /**
     * Weak, so a task does not keep a caller context such as an activity alive; once that context
     * is collected, start uses appContext instead.
     */
    public WeakReference<Context> weakContext = null;
    public PackageLaunchTask() {
        super();
        this.appContext = ServiceLocator.getContext();
        setup();
    }
    public final void setup() {
    }
    @Override
    public boolean start() {
        String packageName = getPackageName();
        // A null or empty name leaves nothing to open, so start reports false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Falls back to the application context when no caller context was set.
        Context context = null == weakContext ? null : weakContext.get();
        if (null == context) {
            context = appContext;
        }
        return AppUtil.openAppSettings(context, packageName);
    }
    public void setContext(Context context) {
        // A null argument leaves any earlier context in place.
        if (null == context) {
            return;
        }
        weakContext = new WeakReference<Context>(context);
    }
}
