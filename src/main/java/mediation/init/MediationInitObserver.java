/*
 * Tracks start-up initialisation as named tasks (mediation, config and conversion) that isFlagOn()
 * starts and adds to pendingTasks. Completion signals come from three listeners registered at
 * construction: the ad listener's onLog, the session state listener and the conversion listener.
 * Each of them calls finishTask, which logs that task's duration and removes its name. When the
 * set empties, pending is cleared and settings listeners get onSettingsLoaded; the three is*
 * queries report which tasks are still outstanding while pending holds.
 */
package mediation.init;

import android.text.TextUtils;

import ads.mediation.MediationManager;
import ads.callback.AdEventDispatcher;
import ads.callback.AdListener2;
import ads.callback.AdProvider;
import ads.callback.KeyedAdUnit;
import app.stats.Analytics;
import app.stats.JsonUtils;
import app.core2.AppContext;
import conversion.callback.ConversionController;
import conversion.callback.ConversionUpdateListener;
import app.session.SessionObserver;
import app.session.StateListener;
import app.settings.SettingsListener;
import app.settings.SettingsObserver;

import cm.base.base.im.CMObserver;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class MediationInitObserver extends CMObserver<SettingsListener> implements SettingsObserver {
    private AdProvider adManager = null;
    private AdListener2 adListener = null;
    private ConversionController conversionTracker = null;
    private ConversionUpdateListener conversionListener = null;
    private SessionObserver configService = null;
    private StateListener configListener = null;

    /**
     * Names of awaited tasks; finishTask acts only on names added here.
     */
    private Set<String> pendingTasks = null;
    /**
     * Network log keys that must all arrive before mediation counts as finished; starts as
     * mintegral and max_mediation and can be replaced through applyKeys.
     */
    private Set<String> mediationNetworks = null;

    private long startTime = 0L;
    /**
     * True while tasks are outstanding; it makes isFlagOn return false at once until finishTask
     * empties the set.
     */
    private boolean pending = false;


    public MediationInitObserver() {
        initTrackers();
    }



    private void initTrackers() {

        adManager = MediationManager.getService(AdProvider.class);
        adListener = new AdListener2() {
            @Override
            public void onClosed(KeyedAdUnit adUnit, Object extra) {
                // Ad events are forwarded unchanged to AdEventDispatcher with this listener as the
                // source.
                AdEventDispatcher.notifyClosed(this, adUnit, extra);
            }

            @Override
            public void onClicked(KeyedAdUnit adUnit, Object extra) {
                AdEventDispatcher.notifyClicked(this, adUnit, extra);
            }

            @Override
            public void onPaid(KeyedAdUnit adUnit, Object extra) {
                AdEventDispatcher.notifyPaid(this, adUnit, extra);
            }

            @Override
            public void onProtected() {
                SessionObserver observer = configService;
                // The update's result is not checked here.
                observer.updateState(true);
            }

            @Override
            public void onLoadError(KeyedAdUnit adUnit, int error, String message, Object extra) {
                AdEventDispatcher.notifyLoadError(this, adUnit, error, message, extra);
            }

            @Override
            public void onShowError(KeyedAdUnit adUnit, int error, String message, Object extra) {
                AdEventDispatcher.notifyShowError(this, adUnit, error, message, extra);

            }

            @Override
            public void onImpression(KeyedAdUnit adUnit, Object extra) {
                AdEventDispatcher.notifyImpression(this, adUnit, extra);
            }

            @Override
            public void onLoaded(KeyedAdUnit adUnit, Object extra) {
                AdEventDispatcher.notifyLoaded(this, adUnit, extra);
            }

            @Override
            public void onRewarded(KeyedAdUnit adUnit, Object extra) {
                AdEventDispatcher.notifyRewarded(this, adUnit, extra);
            }

            @Override
            public void onLog(String key) {
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                // Example: from {mintegral, max_mediation}, onLog(mintegral) leaves one name and
                // onLog(max_mediation) empties the set and finishes mediation; after that only an
                // all key, in any case, reaches finishTask.
                if (null != mediationNetworks && !mediationNetworks.isEmpty()) {
                    mediationNetworks.remove(key);
                    if (mediationNetworks.isEmpty()) {
                        finishTask("mediation", startTime);
                    }
                } else {
                    if (key.equalsIgnoreCase("all")) {
                        finishTask("mediation", startTime);
                    }
                }
            }
        };
        adManager.addListener(adListener);

        configService = AppContext.get(SessionObserver.class);
        configListener = new StateListener() {

            @Override
            public void onStateChanged(int i, boolean success) {
                // Every state change, successful or not, forwards its flag to settings listeners
                // and ends the config wait.
                notifyAsync(settingsListener -> settingsListener.onSettingsChanged(success, true));
                finishTask("config", startTime);
            }
        };
        configService.addListener(configListener);

        conversionTracker = AppContext.get(ConversionController.class);
        conversionListener = new ConversionUpdateListener() {

            @Override
            public void onConfigUpdated(boolean success) {
                // The success flag is ignored, so a failed conversion also ends the conversion
                // wait.
                finishTask("conversion", startTime);
            }
        };
        conversionTracker.addListener(conversionListener);

        pendingTasks = new HashSet<>();
        mediationNetworks = new HashSet<>();
        mediationNetworks.add("mintegral");
        mediationNetworks.add("max_mediation");
    }

    @Override
    public boolean applyKeys(Set<String> keys) {

        if (keys == null) {
            return false;
        }
        mediationNetworks = keys;
        return true;
    }

    /**
     * Names that are not pending are ignored, so repeated or late signals log nothing; the
     * complete event reuses the last task's details, so it carries the total time since startTime.
     */
    private void finishTask(final String name, final long startTime) {
        if (pendingTasks.isEmpty() || !pendingTasks.contains(name)) {
            return;
        }

        JSONObject details = new JSONObject();
        JsonUtils.put(details, "duration", System.currentTimeMillis() - startTime);
        Analytics.track("init", name, details);

        pendingTasks.remove(name);

        if (!pendingTasks.isEmpty()) {
            return;
        }

        Analytics.track("init", "complete",details);

        // Clearing pending lets a later isFlagOn call check the tasks again.
        pending = false;
        notifyAsync(SettingsListener::onSettingsLoaded);
    }

    @Override
    public boolean isFlagOn() {
        if (pending) {
            //已在等待初始化任务
            return false;
        }

        // First run: starts the mediation platforms, the config update and attribution, and adds a
        // task name for each one that will signal completion.
        if (0L == startTime) {
            startTime = System.currentTimeMillis();
            if (adManager.initPlatforms()) {
                pendingTasks.add("mediation");
            }

            // With a pending session state, updateState(false) runs and no config task is added;
            // otherwise a true result from updateState(true) adds one.
            final boolean isPending = configService.hasPending();
            notifyAsync( (settingsListener) -> settingsListener.onSettingsChanged(isPending, false));
            if (!isPending) {
                boolean dirty = configService.updateState(true);
                if (dirty) {
                    pendingTasks.add("config");
                }
            } else {
                configService.updateState(false);
            }

            // begin() is one-shot, so attribution starts only here; conversion is awaited unless
            // setJson already marked it complete.
            conversionTracker.begin();
            if (!conversionTracker.isConversionComplete()) {
                pendingTasks.add("conversion");
            }

        } else {
            // Later runs: while the session is offline, config is awaited if it is already ready
            // or if a new update returns true.
            if (!configService.isOnline()) {
                final boolean isReady = configService.isReady();
                if (isReady) {
                    pendingTasks.add("config");
                } else {
                    final boolean isDirty = configService.updateState(true);
                    if (isDirty) {
                        pendingTasks.add("config");
                    }
                }
            }

            if (!conversionTracker.isConversionComplete()) {
                pendingTasks.add("conversion");
            }
        }
        // Example: with mediation and conversion added but not config, this returns true;
        // isVisible and isPending are true and isDirty is false.
        pending = !pendingTasks.isEmpty();
        return pending;
    }

    @Override
    public boolean isVisible() {
        return (isLocked() && pendingTasks.contains("mediation"));
    }

    @Override
    public boolean isDirty() {
        return (isLocked() && pendingTasks.contains("config"));
    }

    @Override
    public boolean isPending() {
        return (isLocked() && pendingTasks.contains("conversion"));
    }

    @Override
    public boolean isLocked() {
        return pending;
    }
}
