/*
 * Groups the activity, container view and name passed together when an ad view is built.
 */
package ads.mediation.plan;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告视图参数属性类
 */
public class ViewParams {
    //广告视图参数变量
    public Activity activity = null;
    public ViewGroup container = null;
    public String name = null;

    //加载广告参数方法
    public ViewParams(Activity activity, ViewGroup container, String name) {
        this.activity = activity;
        this.container = container;
        this.name = name;
    }
}
