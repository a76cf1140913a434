/*
 * Timer callback that handleRefresh schedules for the display time left after a resume. It marks
 * the refresh state valid and visible, then reruns handleRefresh for the placement 100 ms later
 * through PageRetryDelayTask.
 */
package ads.mediation.plan;

import app.locator.ServiceLocator;
import app.task.TickListener;
import app.task.TimerController;
import ads.callback.AdInfo;

public class PageRetryTask implements TickListener
{
    public final MediationAdManager manager;
    public final AdShowParams params;
    public final AdInfo info;

    public PageRetryTask(MediationAdManager manager, AdShowParams params, AdInfo info)
    {
        this.manager = manager;
        this.params = params;
        this.info = info;
    }

    @Override
    public void onTick(long currentTime)
    {
        this.params.visible = true;
        this.params.valid = true;
        ServiceLocator.create(TimerController.class).start(100L, 0L, new PageRetryDelayTask(this));
    }
}
