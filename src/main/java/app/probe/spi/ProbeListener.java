/*
 * Takes a batch of probes and tasks to run, and reset ends the current batch; ProbeRunner
 * implements it.
 */
package app.probe.spi;

import app.services2.BaseCallback;
import app.services2.BaseResult;

import java.util.List;

public interface ProbeListener extends BaseCallback, BaseResult<ProbeEvent> {
    public void onProbesReady(List<Probe> probes, List<StartableProbe> tasks);
    public void reset();
}
