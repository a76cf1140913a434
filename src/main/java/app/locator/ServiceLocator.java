/*
 * Central registry that maps each service interface to one or more implementation classes, held in
 * one lazily built instance. The constructor fills the services map, either with direct
 * Registration entries or through register. Callers reach implementations through the static
 * getService/get, create and getServiceAt wrappers, and each of these goes through getInstance.
 * The static context must be set with setContext before building anything that reads getContext in
 * its constructor, such as the probe classes, and before ActivityTracker.init runs.
 */
package app.locator;

import android.content.Context;

import app.booster.BoosterContract;
import app.booster.BoosterPresenter;
import app.booster.RecentAppsPresenter;
import app.clean.model.CacheAppItem;
import app.clean.model.CacheItem;
import app.clean.model.group.GroupAppItem;
import app.clean.model.group.GroupItem;
import app.clean.model.path.CleanGroup;
import app.clean.model.path.CleanGroupNode;
import app.clean.netlist.NetworkApi;
import app.clean.netlist.NetworkListModel;
import app.clean.notify.NotificationApi;
import app.clean.notify.NotificationFilter;
import app.clean.observer.AppObserver;
import app.clean.observer.ObserverApi;
import app.cleaner.monitor.BatteryMonitor;
import app.cleaner.monitor.MemoryMonitor;
import app.cleaner.monitor.Monitor;
import app.cleaner.monitor.TemperatureMonitor;
import app.cleaner.monitor.VirusScanTask;
import app.cleaner.monitor.WifiScanTask;
import app.cleaner.scan.CleanTask;
import app.cleaner.scan.JunkScanner;
import app.cleaner.search.DefaultFileScanner;
import app.cleaner.search.FileScanner;
import app.cleaner.sound.SoundPlayer;
import app.cleaner.sound.SoundPoolPlayer;
import app.config.CleanConfig;
import app.config.api.CleanConfigProvider;
import app.floatwindow.FloatWindowContract;
import app.floatwindow.FloatWindowPresenter;
import app.installed.AppListContract;
import app.installed.AppListPresenter;
import app.lifecycle2.ActivityTracker;
import app.lifecycle2.LifecycleInitializer;
import app.monitor.filter.AppFilter;
import app.monitor.filter.AppFilterImpl;
import app.monitor.record.RecordInfo;
import app.monitor.record.RecordManager;
import app.monitor.record.RecordManagerImpl;
import app.monitor.record.RecordPoint;
import app.report.impl.AbTestConfig;
import app.report.impl.HttpClient;
import app.report.impl.HttpResponseImpl;
import app.report.impl.LogReporter;
import app.report.impl.TaskDispatcher;
import app.report.impl.TimerScheduler;
import app.probe.impl.AppSettingsProbe;
import app.probe.impl.DialogProbe;
import app.probe.impl.PackageLaunchTask;
import app.probe.impl.ProbeFactory;
import app.probe.impl.ProbeRunner;
import app.probe.spi.Probe;
import app.probe.spi.ProbeListener;
import app.probe.spi.ProbeProvider;
import app.probe.spi.StartableProbe;
import app.scan.JunkScanImpl;
import app.services.ServiceBase;
import app.services2.BaseComponent;
import app.state.StateHolder;
import app.state.StateObserver;
import app.task.HttpResponse;
import app.task.NetTask;
import app.task.ReportListener;
import app.task.RequestFactory;
import app.task.TaskExecutor;
import app.task.TimerController;

import java.util.HashMap;

public class ServiceLocator extends ServiceBase {
    /**
     * Filled by getInstance on first use.
     */
    public static ServiceLocator instance;
    public ServiceLocator() {
        super();
        // Each entry pairs an array of implementation classes with a component array of the same
        // length, one null slot per class. The literal entries below keep the two lengths equal by
        // hand, while register sizes its slot array from the class list.
        services = new HashMap<>();
        services.put(AppListContract.class, new Registration(new Class[]{AppListPresenter.class}, new BaseComponent[]{null}));
        services.put(CacheItem.class, new Registration(new Class[]{CacheAppItem.class}, new BaseComponent[]{null}));
        services.put(GroupItem.class, new Registration(new Class[]{GroupAppItem.class}, new BaseComponent[]{null}));
        // Two implementations share BoosterContract, so the entry has two slots; interfaces like
        // this are reached by position through getServiceAt.
        services.put(BoosterContract.class, new Registration(new Class[]{BoosterPresenter.class, RecentAppsPresenter.class}, new BaseComponent[]{null, null}));
        services.put(CleanConfigProvider.class, new Registration(new Class[]{CleanConfig.class}, new BaseComponent[]{null}));
        // Fully qualified because JunkScanner is also imported from app.cleaner.scan and
        // registered below as the CleanTask implementation.
        services.put(app.scan.JunkScanner.class, new Registration(new Class[]{JunkScanImpl.class}, new BaseComponent[]{null}));
        services.put(AppFilter.class, new Registration(new Class[]{AppFilterImpl.class}, new BaseComponent[]{null}));
        services.put(NotificationApi.class, new Registration(new Class[]{NotificationFilter.class}, new BaseComponent[]{null}));
        services.put(ObserverApi.class, new Registration(new Class[]{AppObserver.class}, new BaseComponent[]{null}));
        services.put(LifecycleInitializer.class, new Registration(new Class[]{ActivityTracker.class}, new BaseComponent[]{null}));
        services.put(CleanGroupNode.class, new Registration(new Class[]{CleanGroup.class}, new BaseComponent[]{null}));
        services.put(ProbeListener.class, new Registration(new Class[]{ProbeRunner.class}, new BaseComponent[]{null}));
        services.put(ProbeProvider.class, new Registration(new Class[]{ProbeFactory.class}, new BaseComponent[]{null}));
        // ProbeFactory picks each of these two classes by class through resolveImplementation, not
        // by position.
        services.put(Probe.class, new Registration(new Class[]{AppSettingsProbe.class, DialogProbe.class}, new BaseComponent[]{null, null}));
        services.put(StartableProbe.class, new Registration(new Class[]{PackageLaunchTask.class}, new BaseComponent[]{null}));
        services.put(FloatWindowContract.class, new Registration(new Class[]{FloatWindowPresenter.class}, new BaseComponent[]{null}));
        services.put(StateHolder.class, new Registration(new Class[]{StateObserver.class}, new BaseComponent[]{null}));
        services.put(NetworkApi.class, new Registration(new Class[]{NetworkListModel.class}, new BaseComponent[]{null}));
        services.put(CleanTask.class, new Registration(new Class[]{JunkScanner.class}, new BaseComponent[]{null}));
        // Five implementation classes, matched by five empty slots.
        services.put(Monitor.class,
                new Registration(new Class[]{VirusScanTask.class, WifiScanTask.class, MemoryMonitor.class, BatteryMonitor.class, TemperatureMonitor.class},
                new BaseComponent[]{null, null, null, null, null}));
        // Because services is a HashMap, registering the same interface twice keeps only the later
        // Registration.
        register(SoundPlayer.class, SoundPoolPlayer.class);
        register(RecordManager.class, RecordManagerImpl.class);
        register(RecordPoint.class, RecordInfo.class);
        register(FileScanner.class, DefaultFileScanner.class);
        // Core services; TimerController, HttpResponse and RecordPoint are taken through create.
        register(TaskExecutor.class, TaskDispatcher.class);
        register(TimerController.class, TimerScheduler.class);
        register(NetTask.class, AbTestConfig.class);
        register(RequestFactory.class, HttpClient.class);
        register(HttpResponse.class, HttpResponseImpl.class);
        register(ReportListener.class, LogReporter.class);
    }
    public static Context context;
    public static Context getContext() {
        return context;
    }
    public static ServiceLocator getInstance() {
        // Double-checked: the unlocked null test skips the lock once the instance exists, and the
        // second test inside the lock stops two racing threads from each building a locator.
        if (null == instance) {
            synchronized (ServiceLocator.class) {
                if (null == instance) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }
    public static <T> T getService(Class<T> clazz) {
        // Builds the locator first if needed, then looks the interface up through resolve.
        return ServiceLocator.getInstance().resolve(clazz);
    }
    public static <T> T get(Class<T> clazz) {
        // Same lookup as getService under a shorter name.
        return getService(clazz);
    }
    /** A new instance on every call, for what must not be shared: timers, records, HTTP responses. */
    public static <T> T create(Class<T> clazz) {
        return getInstance().createNew(clazz);
    }
    public static <T> T getServiceAt(Class<T> clazz, int index) {
        // Meant for interfaces registered with several classes, such as Monitor or Probe; the
        // index is passed unchanged to resolveAt.
        return ServiceLocator.getInstance().resolveAt(clazz, index);
    }
    public static void setContext(Context context) {
        // Stays null until this is called; getContext returns it, and ActivityTracker.init casts
        // it to Application.
        ServiceLocator.context = context;
    }
    // Registers implementations whose instances are created lazily (all slots start empty).
    public final void register(Class<?> iface, Class<?>... classes) {
        // The slot array length always equals classes.length, so a call with no classes registers
        // an entry with no slots.
        BaseComponent[] components = new BaseComponent[classes.length];
        services.put(iface, new Registration(classes, components));
    }
}
