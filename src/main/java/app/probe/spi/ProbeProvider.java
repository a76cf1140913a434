/*
 * Creates probe and task lists for a numeric probe code; ProbeFactory handles only 4096.
 */
package app.probe.spi;

import android.content.Context;

import app.services2.BaseCallback;

import java.util.List;

public interface ProbeProvider extends BaseCallback {
    public List<StartableProbe> createTasks(int probeCode, List<String> packages, Context context);
    public List<Probe> createProbes(int probeCode);
}
