package app.probe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.locator.ServiceLocator;
import app.probe.spi.ProbeListener;
import app.probe.spi.ProbeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Deep boost's probes: each app's settings page gets its force stop pressed and confirmed, then the next app opens. */
@RunWith(RobolectricTestRunner.class)
public class ProbeAccessibilityServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ProbeAccessibilityService service = Robolectric.setupService(ProbeAccessibilityService.class);

    @Test
    public void stopsEachAppInTurnAndEndsTheBatch() {
        ProbeProvider factory = ServiceLocator.getService(ProbeProvider.class);
        ProbeRunner runner = (ProbeRunner) ServiceLocator.getService(ProbeListener.class);
        runner.onProbesReady(factory.createProbes(4096),
                factory.createTasks(4096, Arrays.asList("com.example.chat", "", "com.example.game"), app));
        assertEquals("package:com.example.chat", shadowOf(app).getNextStartedActivity().getDataString());

        AccessibilityNodeInfo stop = button(true);
        window("com.android.settings.applications.InstalledAppDetailsTop", "com.android.settings:id/force_stop_button", stop);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(stop).getPerformedActions());
        assertNull(shadowOf(app).getNextStartedActivity()); // waits for the confirmation
        window("android.app.Activity", "android:id/button1", button(true)); // another window: not a probe's
        assertNull(shadowOf(app).getNextStartedActivity());
        AccessibilityNodeInfo ok = button(true);
        window("android.app.AlertDialog", "android:id/button1", ok);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(ok).getPerformedActions());
        assertEquals("package:com.example.game", shadowOf(app).getNextStartedActivity().getDataString()); // the blank name was left out

        // Already stopped (the button is disabled): nothing to press, and the batch ends.
        AccessibilityNodeInfo disabled = button(false);
        window("com.android.settings.SubSettings", "com.android.settings:id/force_stop_button", disabled);
        assertTrue(shadowOf(disabled).getPerformedActions().isEmpty());
        assertFalse(runner.running);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(factory.createTasks(1, Arrays.asList("com.example.chat"), app)); // only code 4096 is handled
    }

    private static AccessibilityNodeInfo button(boolean enabled) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setEnabled(enabled);
        return node;
    }

    /** A window of this class comes up whose view with this id is the given node. */
    private void window(String className, String viewId, AccessibilityNodeInfo node) {
        shadowOf(service).setRootInActiveWindow(new AccessibilityNodeInfo() {
            @Override
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
                return id.equals(viewId) ? Collections.singletonList(node) : Collections.emptyList();
            }
        });
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName(className);
        service.onAccessibilityEvent(event);
    }
}
