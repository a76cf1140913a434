/*
 * Carries everything needed to show one ad: the host activity, the container view, platform and
 * placement ids, an opaque extra, and a timer callback. It also holds timing fields and state
 * flags that start at zero and true and are set outside the constructor.
 */
package ads.mediation.plan;

import android.app.Activity;
import android.view.ViewGroup;

import app.task.TimerController;

/**
 * 广告展示参数属性类
 */
public class AdShowParams {
    //广告展示参数变量
    public Activity activity = null;
    public ViewGroup container = null;
    public String platformId = null, placeId = null;
    public Object extra = null;
    public TimerController callback = null;
    /**
     * Timestamps start at 0 and are not set by the constructor, so callers must fill them in
     * before reading them as real times.
     */
    public long startTime = 0L, lastTime = 0L, lastShowTime = 0L;
    public boolean enabled = true, visible = true, valid = true;

    //加载广告参数方法
    public AdShowParams(Activity activity, ViewGroup container, String platformId, String placeId, Object extra, TimerController callback) {
        this.activity = activity;
        this.container = container;
        this.platformId = platformId;
        this.placeId = placeId;
        this.extra = extra;
        this.callback = callback;
    }
}
