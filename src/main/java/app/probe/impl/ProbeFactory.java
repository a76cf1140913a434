/*
 * Builds the probe and task lists for a probe code; code 4096 is the only one handled, and any
 * other code returns null. createProbes returns the two Probe implementations fetched from the
 * locator by class. createTasks makes one new PackageLaunchTask per non-empty package name, and
 * the result is the kind of list ProbeListener.onProbesReady takes.
 */
package app.probe.impl;

import android.content.Context;
import android.text.TextUtils;

import app.locator.ServiceLocator;
import app.probe.spi.Probe;
import app.probe.spi.ProbeProvider;
import app.probe.spi.StartableProbe;

import java.util.ArrayList;
import java.util.List;

public class ProbeFactory implements ProbeProvider {
    public final List<Probe> defaultProbes() {
        List<Probe> list = new ArrayList<Probe>();
        // The order is fixed: AppSettingsProbe first, then DialogProbe.
        list.add(ServiceLocator.getInstance().resolveImplementation(Probe.class, AppSettingsProbe.class));
        list.add(ServiceLocator.getInstance().resolveImplementation(Probe.class, DialogProbe.class));
        return list;
    }
    public final List<StartableProbe> buildTasks(List<String> packages, Context context) {
        // Null or empty input returns null, but a list of only empty names returns an empty list.
        // For example, ["", ""] gives [], and ["a", "", "b"] gives two tasks.
        if (null == packages || packages.isEmpty()) {
            return null;
        }
        List<StartableProbe> list = new ArrayList<StartableProbe>();
        for (String pack : packages) {
            if (TextUtils.isEmpty(pack)) {
                continue;
            }
            // The cast holds because PackageLaunchTask is the only class registered for
            // StartableProbe. Each package gets its own task, so create, not the shared instance.
            PackageLaunchTask task = (PackageLaunchTask) ServiceLocator.create(StartableProbe.class);
            task.setPackageName(pack);
            task.setContext(context);
            list.add(task);
        }
        return list;
    }
    @Override
    public List<StartableProbe> createTasks(int probeCode, List<String> packages, Context context) {
        // Only probe code 4096 is handled.
        if (4096 != probeCode) {
            return null;
        }
        return buildTasks(packages, context);
    }
    @Override
    public List<Probe> createProbes(int probeCode) {
        if (4096 != probeCode) {
            return null;
        }
        return defaultProbes();
    }
}
