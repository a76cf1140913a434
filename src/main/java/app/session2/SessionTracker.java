/*
 * Once register hooks one instance into the Application, every activity start and stop adjusts a
 * shared started-activity count. For activities that are not CMSessionActivity or SessionActivity
 * subclasses and not excluded, it logs a session event on creation and reports start-to-stop
 * durations keyed by class. SessionActivity subclasses are skipped because SessionActivity records
 * both itself.
 */
package app.session2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cm.base.component.CMSessionActivity;

import app.stats.Analytics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Activity session tracking.
 * 
 * <p>
 * 1. Activity session duration statistics.
 * 2. Activity count. If no activity, app change to background.
 * 
 */
public class SessionTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Rises on every start and falls on every stop, excluded or not; zero means no activity is
	 * currently started.
	 */
	public static int activityCount = 0;
	public static SessionTracker instance = null;
	/**
	 * Matched by exact class, so a subclass of an excluded activity is still tracked.
	 */
	public static Set<Class> excludedClasses = new HashSet<>();
	/**
	 * Start times per activity class; two live instances of one class share one slot, and 0 marks
	 * a slot already reported.
	 */
	public Map<Class, Long> startTimes = new HashMap<>();

	public static void exclude(Class<?> clazz) {
		if (clazz == null) return;
		excludedClasses.add(clazz);
	}

	public static void register(Application app) {
		if (app == null) return;

		instance = new SessionTracker();
		app.registerActivityLifecycleCallbacks(instance);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		if (CMSessionActivity.class.isAssignableFrom(activity.getClass()) ||
				SessionActivity.class.isAssignableFrom(activity.getClass())) {
			return;
		}
		if (excludedClasses.contains(activity.getClass())) {
			return;
		}

		Analytics.recordEvent("session");
	}


	@Override
	public void onActivityStarted(Activity activity) {
		activityCount++;
		if (CMSessionActivity.class.isAssignableFrom(activity.getClass()) ||
				SessionActivity.class.isAssignableFrom(activity.getClass())) {
			return;
		}

		if (excludedClasses.contains(activity.getClass())) {
			return;
		}

		startTimes.put(activity.getClass(), System.currentTimeMillis());
	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		activityCount--;
		if (CMSessionActivity.class.isAssignableFrom(activity.getClass()) ||
				SessionActivity.class.isAssignableFrom(activity.getClass())) {
			return;
		}

		if (excludedClasses.contains(activity.getClass())) {
			return;
		}

		Long startTime = startTimes.get(activity.getClass());
		// Null means the class never started here, and 0 means its last duration was already
		// reported.
		if (startTime == null || 0 == startTime) return;

		long interval = System.currentTimeMillis() - startTime;
		if (interval <= 0) return;

		startTimes.put(activity.getClass(), 0L);

		Analytics.recordDuration(activity.getClass().getName(), interval);
		Analytics.flush();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		// Ignore
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Ignore
	}
}
