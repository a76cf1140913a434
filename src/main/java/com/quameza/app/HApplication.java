/*
 * An Application subclass that sets up process-wide services, mostly in the main process only.
 * onCreate first stores the static instance. In the main process it then does early setup before
 * the base onCreate: the context holder, keep-alive, a WorkManager job that launches the
 * foreground service, the service registry and locator, and a settings observer. After the base
 * onCreate it launches the foreground service, initializes the located services and a
 * plugin-provided callback, and registers the receivers and activity callbacks. Other processes
 * only set the instance and run the base onCreate.
 */
package com.quameza.app;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quameza.app.main.fore.BoosterForegroundService;

import app.base.BaseApplication;
import app.cleaner.sound.SoundPlayer;
import app.config.api.CleanConfigProvider;
import app.core2.AppContext;
import app.locator.ServiceLocator;
import app.monitor.record.RecordManager;
import app.lifecycle2.LifecycleInitializer;
import app.event.EventHandler;
import app.event.Job;
import app.init.AppInitCallback;
import app.init.DefaultAppInitCallback;
import app.lifecycle.ActivityLifecycleAdapter;
import app.lifecycle.ForegroundTracker;
import app.net.ServerConfig;
import app.scan.JunkScanner;
import app.scene.receiver.NotificationReceiver;
import app.services.ServiceRegistry;
import app.session.SessionObserver;
import app.settings.SettingsListener;
import app.settings.SettingsObserver;
import app.stats.DeviceUtils;
import app.stats.JsonUtils;
import app.support.PluginLoader;
import framework.app.core.AliveManager;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class HApplication extends BaseApplication implements Configuration.Provider {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /** WorkManager's default configuration, for its on-demand start where the androidx.startup provider has not run. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
    /**
     * Assigned at the very start of onCreate and null before then. The worker below reads it.
     */
    public static HApplication instance2 = null;

    /**
     * Getter for our singleton instance.
     */
    public static HApplication getInstance2() {
        return instance2;
    }

    public PackageChangeReceiver packageReceiver;
    public SettingsObserver mediationManager = null;
    public SettingsListener adListener = null;

    @Override
    public void initMainProcess() {
        ServerConfig.init("app-host.example", "YOUR_APP_KEY", "GP");
    }

    @Override
    public void onCreate() {
        instance2 = this;

        // The same process check guards the setup both before and after super.onCreate.
        if (DeviceUtils.isMainProcess(this)) {
            AppContext.init(this);
            // The keep-alive wakes; first, since its worker's schedule cancels all earlier work.
            AliveManager.init(this);
            initWorker.start(this);
            ServiceRegistry.initialize(this);
            ServiceLocator.setContext(this);
            JsonUtils.init(ServiceLocator.getInstance());
            // AppContext.init above has to run first, because this lookup goes through AppContext.
            mediationManager = AppContext.get(SettingsObserver.class);
            Set<String> keys = new HashSet<>();
            keys.add("mintegral");
            keys.add("max_mediation");
            mediationManager.applyKeys(keys);
            adListener = new SettingsListener() {
                private void adjustAd() {
                    JSONObject data = AppContext.get(SessionObserver.class).getStatus();
                    // If the session has no status yet, the settings change is ignored rather than
                    // parsed.
                    if (data == null) return;
                    ServiceLocator.get(CleanConfigProvider.class).parseConfig(data);
                }

                @Override
                public void onSettingsChanged(boolean changedKey, boolean changedObject) {
                    adjustAd();
                }

                @Override
                public void onSettingsLoaded() {
                }
            };
            mediationManager.addListener(adListener);
        }

        // This call sits between the two main-process blocks. Everything above it is ready before
        // the base class initializes, and everything below it runs after.
        super.onCreate();

        if (DeviceUtils.isMainProcess(this)) {
            BoosterForegroundService.launch(this);
            ServiceLocator.get(RecordManager.class).init();
            ServiceLocator.get(SoundPlayer.class).init();
            ServiceLocator.get(LifecycleInitializer.class).init();
            // init is called once on the instance returned by get and again on the one returned by
            // create.
            ServiceLocator.getInstance().create(LifecycleInitializer.class).init();
            // The result is cast directly, so whatever the loader returns must implement
            // AppInitCallback.
            AppInitCallback appCallback = (AppInitCallback) PluginLoader.createInstance(this, DefaultAppInitCallback.class, "ModelApplication");
            appCallback.onApplicationOnCreate(this);
            initSettingsListener();
            // scene notifications' own actions and the foreground state the repeat timer checks (the
            // system events are registered by the EventHandler's onAttach)
            NotificationReceiver.register(this);
            ForegroundTracker.INSTANCE.register(this);
            registerActivityCallbacks();
            registerPackageReceiver();
        }
    }

    public final void initSettingsListener() {
        // Attaches the event handler with an empty Job. The system events are registered inside
        // onAttach.
        ServiceRegistry.get(EventHandler.class).onAttach(this, new Job() {
        });
    }

    public final void registerActivityCallbacks() {
        // The check runs only once, at startup. For example, on SDK 34 with notifications turned
        // off, no callback is registered. Below SDK 31, none is ever registered.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android 12 / 12L always, newer versions only while notifications are enabled
        if (Build.VERSION.SDK_INT >= 31 && (Build.VERSION.SDK_INT <= 32 || manager.areNotificationsEnabled())) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    // Each time an activity is created, the foreground service is launched again.
                    BoosterForegroundService.launch(activity);
                }
            });
        }
    }

    public final void registerPackageReceiver() {
        packageReceiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI. Without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    public static class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every install or removal broadcast starts a full junk scan. The package's name is
            // not used.
            ServiceLocator.get(JunkScanner.class).startScan();
        }
    }

    public static class initWorker extends Worker {
        public initWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        public static void start(Context context) {
            // A null context makes this a no-op.
            if (context == null) return;
            try {
                OneTimeWorkRequest timeWorkRequest = new OneTimeWorkRequest
                        .Builder(initWorker.class)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .build();
                WorkManager.getInstance(context).enqueue(timeWorkRequest);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public Result doWork() {
            // instance2 is set before onCreate enqueues this work, so in the main process it is
            // already assigned when the work runs.
            BoosterForegroundService.launch(HApplication.getInstance2());
            return Result.success();
        }
    }
}
