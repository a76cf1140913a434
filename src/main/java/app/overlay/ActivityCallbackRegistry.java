package app.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import ad.network.AdViewUtils;
import ads.mediation.plan.MediationAdManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks pending ad holders for specific Activity classes and forwards them when such an
 * activity is created. Implements {@link Application.ActivityLifecycleCallbacks} so it
 * can be registered at startup and automatically deliver queued holders to matching
 * activities.
 */
public class ActivityCallbackRegistry implements Application.ActivityLifecycleCallbacks {

    /**
     * Only the latest instance from register() is kept here; earlier instances stay registered
     * with their Application.
     */
    public static ActivityCallbackRegistry instance = null;
    /**
     * Static and unsynchronized, so additions and removals are expected on the main thread
     * alongside lifecycle callbacks.
     */
    public static List<Registration> registrations = new ArrayList();

    public static class Registration {
        public String className = null;
        public MediationAdManager.AdHolder callback = null;

        /**
         * Registration entry holding the target activity class name and callback holder.
         */
        public Registration(String className, MediationAdManager.AdHolder callback) {
            this.className = className;
            this.callback = callback;
        }
    }

    /**
     * Find the most recently registered callback for a specific activity class name.
     *
     * @param activityClassName fully qualified target activity class name
     * @return matching registration or null when absent
     */
    public static Registration findRegistration(String activityClassName) {
        // Guards the equalsIgnoreCase call below, which would throw on a null name.
        if (TextUtils.isEmpty(activityClassName)) {
            return null;
        }
        // Scanning from the end returns the newest match, so a later registration for the same
        // class wins over older ones.
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = (Registration) registrations.get(i);
            // Matching ignores case, so class names differing only in case are treated as one
            // target.
            if (registration != null && activityClassName.equalsIgnoreCase(registration.className)) {
                return registration;
            }
        }
        return null;
    }

    /**
     * Register this registry as an Application lifecycle listener so that holders can be
     * delivered when the target activity is created.
     *
     * Typical usage:
     * <pre>{@code
     * ActivityCallbackRegistry.register(app);
     * ActivityCallbackRegistry.addRegistration("com.example.TargetActivity", adHolder);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Safely no-ops when {@code null} Application is provided.</li>
     *   <li>Each call registers a fresh instance and stores it in {@link #instance}.</li>
     * </ul>
     *
     * @param application host application to observe lifecycle callbacks on
     */
    public static void register(Application application) {
        // A null Application leaves instance unchanged, including any earlier value.
        if (application == null) {
            return;
        }
        // Calling this twice registers two callbacks, and each one delivers holders on activity
        // creation.
        instance = new ActivityCallbackRegistry();
        application.registerActivityLifecycleCallbacks(instance);
    }

    /**
     * Unregister a previously added callback holder so it is no longer delivered to any
     * activity.
     *
     * @param registration registration to remove; {@code null} is ignored
     */
    public static void unregister(Registration registration) {
        if (registration == null) {
            return;
        }
        // Removal uses reference equality, since Registration does not override equals; only the
        // exact entry returned by findRegistration is removed.
        registrations.remove(registration);
    }

    /**
     * Queue an ad callback holder so it can be delivered when the given activity is created.
     *
     * @param activityClassName target activity class name (e.g.,
     *                          {@code "com.example.TargetActivity"})
     * @param callback callback holder to deliver when the activity is created; ignored if
     *                 the class name is empty or callback is null
     */
    public static void addRegistration(String activityClassName, MediationAdManager.AdHolder callback) {
        // Empty names or null callbacks are dropped silently, so findRegistration never sees such
        // entries from here.
        if (TextUtils.isEmpty(activityClassName) || callback == null) {
            return;
        }
        // Duplicates are allowed; each activity creation consumes only the newest one, and older
        // entries wait for later creations.
        registrations.add(new Registration(activityClassName, callback));
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityStarted(Activity)
     */
    public void onActivityStarted(@NonNull Activity activity) {
        // no-op
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityCreated(Activity, Bundle)
     */
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The lookup uses the runtime class name, so a subclass of the registered activity does
        // not match.
        Registration registration = ActivityCallbackRegistry.findRegistration(activity.getClass().getName());
        if (registration == null) {
            return;
        }
        // The holder is attached before it is removed; if attachAd throws, the registration stays
        // queued.
        AdViewUtils.attachAd(activity, registration.callback);
        // Removing the entry makes delivery one-shot per registration.
        ActivityCallbackRegistry.unregister(registration);
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityStopped(Activity)
     */
    public void onActivityStopped(@NonNull Activity activity) {
        // no-op
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityPaused(Activity)
     */
    public void onActivityPaused(@NonNull Activity activity) {
        // no-op
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityResumed(Activity)
     */
    public void onActivityResumed(@NonNull Activity activity) {
        // no-op
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityDestroyed(Activity)
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        // no-op
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivitySaveInstanceState(Activity, Bundle)
     */
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // no-op
    }
}
