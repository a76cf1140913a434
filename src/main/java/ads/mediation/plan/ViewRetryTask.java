/*
 * Timer callback that handleRefresh arms for getExpireTime, or 20 s. It marks the refresh state
 * valid and visible so the next pass may replace the ad and load another, then reruns
 * handleRefresh 100 ms later through ViewRetryDelayTask.
 */
package ads.mediation.plan;

import app.locator.ServiceLocator;
import app.task.TickListener;
import app.task.TimerController;
import ads.callback.AdInfo;

public class ViewRetryTask implements TickListener
{
    public final MediationAdManager manager;
    public final AdShowParams params;
    public final AdInfo info;

    public ViewRetryTask(MediationAdManager manager, AdShowParams params, AdInfo info)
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
        ServiceLocator.create(TimerController.class).start(100L, 0L, new ViewRetryDelayTask(this));
    }
}
