package app.probe.impl;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.locator.ServiceLocator;
import app.probe.spi.Probe;
import app.probe.spi.ProbeListener;

import java.util.Arrays;
import java.util.List;

/**
 * The accessibility service deep boost's probes listen through. While ProbeRunner runs a batch,
 * each app's settings page (AppSettingsProbe) gets its force stop button pressed, and the
 * confirmation dialog (DialogProbe) its positive button; then the runner opens the next app. A
 * disabled stop button means the app is already stopped, so the runner moves on at once.
 */
public class ProbeAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        ProbeListener listener = ServiceLocator.getService(ProbeListener.class);
        if (!(listener instanceof ProbeRunner) || !((ProbeRunner) listener).running) {
            return;
        }
        ProbeRunner runner = (ProbeRunner) listener;
        String className = String.valueOf(event.getClassName());
        AccessibilityNodeInfo root = getRootInActiveWindow();
        for (Probe probe : runner.probes) {
            if (probe instanceof AppSettingsProbe && Arrays.asList(AppSettingsProbe.settingsClassNames).contains(className)) {
                if (!click(root, AppSettingsProbe.settingsButtonIds)) {
                    runner.next();
                }
                return;
            }
            if (probe instanceof DialogProbe && Arrays.asList(DialogProbe.dialogClassNames).contains(className)) {
                if (click(root, DialogProbe.buttonIds)) {
                    runner.next();
                }
                return;
            }
        }
    }

    /** Presses the first enabled node with one of the view ids; false when none is enabled. */
    private static boolean click(AccessibilityNodeInfo root, String[] viewIds) {
        if (root == null) {
            return false;
        }
        for (String id : viewIds) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(id);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                if (node.isEnabled()) {
                    return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                }
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
