/*
 * Runs a batch of StartableProbe tasks one at a time. onProbesReady stores the batch and starts
 * the first task. Each next call moves index forward and starts the following task until the list
 * runs out, and then reset clears running. While running is set, a new batch is ignored.
 */
package app.probe.impl;

import android.content.Context;

import app.locator.ServiceLocator;
import app.probe.spi.Probe;
import app.probe.spi.ProbeEvent;
import app.probe.spi.ProbeListener;
import app.probe.spi.StartableProbe;

import cm.base.base.im.CMObserver;

import java.util.List;

public class ProbeRunner extends CMObserver<ProbeEvent> implements ProbeListener {
    public Context context = null;
    public boolean started = false;
    public boolean running = false;
    public List<Probe> probes = null;
    public List<StartableProbe> tasks = null;
    public int index = 0;
    public ProbeRunner() {
        super();
        this.context = ServiceLocator.getContext();
    }
    public final boolean startCurrentTask() {
        // Callers keep index in range: onProbesReady uses index 0 of a non-empty list, and next
        // checks the bounds first.
        StartableProbe task = tasks.get(index);
        if (null == task) {
            return false;
        }
        return task.start();
    }
    @Override
    public void onProbesReady(List<Probe> probes, List<StartableProbe> tasks) {
        if (running) {
            return;
        }
        if (null == probes || probes.isEmpty()) {
            return;
        }
        if (null == tasks || tasks.isEmpty()) {
            return;
        }
        running = true;
        this.probes = probes;
        this.tasks = tasks;
        index = 0;
        startCurrentTask();
    }
    /**
     * Starts the next task once the current app is stopped (ProbeAccessibilityService calls it);
     * after the last task the batch ends.
     */
    public boolean next() {
        if (!running) {
            return false;
        }
        index++;
        // With three tasks, the first two next calls start tasks 1 and 2, and the third brings
        // index to 3, ends the batch and returns false.
        if (index >= tasks.size()) {
            reset();
            return false;
        }
        return startCurrentTask();
    }

    @Override
    public void reset() {
        // Only running is cleared; probes, tasks and index keep their values until the next
        // onProbesReady overwrites them.
        running = false;
    }
}
