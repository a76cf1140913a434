/*
 * Keeps an app-wide count of activities that have been created and not yet destroyed, and sets a
 * visible flag when that count moves between zero and positive. init must run after
 * ServiceLocator.setContext has been given the Application, because it casts the stored context to
 * Application and registers the lifecycle callbacks on it.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;

import app.locator.ServiceLocator;

import cm.base.base.im.CMObserver;

import java.util.HashMap;
import java.util.Map;

public class ActivityTracker extends CMObserver implements LifecycleInitializer {
    /**
     * Goes up in onActivityCreated and down in onActivityDestroyed. For example, two creates and
     * then one destroy leave 1, so visible stays true; a second destroy brings it to 0 and visible
     * turns false.
     */
    public int activityCount = 0;
    public boolean visible;
    public static Map<String, Fragment> fragments = new HashMap<String, Fragment>();
    @Override
    public void init() {
        // A stored context that is not the Application makes this cast fail, and a null one fails
        // at the register call.
        Application application = (Application)ServiceLocator.getContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (null == activity) {
                    return;
                }
                activityCount++;
                if (activityCount > 0) {
                    updateVisible(true);
                }
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
                if (activityCount <= 0) {
                    updateVisible(false);
                }
            }
        });
    }
    public final void updateVisible(boolean visible) {
        // The field is written only when the value changes.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
    }
}
