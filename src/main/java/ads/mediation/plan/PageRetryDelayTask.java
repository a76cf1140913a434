/*
 * Second step of PageRetryTask: after that task's 100 ms delay, runs handleRefresh for the
 * placement.
 */
package ads.mediation.plan;

import app.task.TickListener;

public class PageRetryDelayTask implements TickListener
{
    public final PageRetryTask outer;

    public PageRetryDelayTask(PageRetryTask outer)
    {
        this.outer = outer;
    }

    @Override
    public void onTick(long currentTime)
    {
        this.outer.manager.handleRefresh(this.outer.info);
    }
}
