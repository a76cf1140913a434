/*
 * Second step of ViewRetryTask: after that task's 100 ms delay, runs handleRefresh for the
 * placement.
 */
package ads.mediation.plan;

import app.task.TickListener;

public class ViewRetryDelayTask implements TickListener
{
    public final ViewRetryTask outer;

    public ViewRetryDelayTask(ViewRetryTask outer)
    {
        this.outer = outer;
    }

    @Override
    public void onTick(long currentTime)
    {
        this.outer.manager.handleRefresh(this.outer.info);
    }
}
