/*
 * A lazily created singleton factory that maps service interfaces to implementation classes.
 * Callers fetch services through get, which delegates to the inherited create. initialize stores
 * the application context and registers the factory with JsonUtils, so getContext returns null
 * until initialize runs.
 */
package app.services;

import android.content.Context;

import app.services2.BaseComponent;
import app.core.ComponentFactory;
import app.core.impl.BaseComponentFactory;
import app.event.EventHandler;
import app.event.EventHandlerImpl;
import app.prefs.SharedPrefsTriggerStore;
import app.prefs.TriggerStore;
import app.pull.config.PullSceneConfig;
import app.pull.config.PullSceneConfigImpl;
import app.pull.notification.NotificationSceneHandler;
import app.pull.notification.PullNotificationManager;
import app.stats.JsonUtils;

import java.util.HashMap;

public class ServiceRegistry extends BaseComponentFactory {
    /**
     * Set only by getInstance. Every static entry point goes through it.
     */
    public static ComponentFactory instance;
    public static Context appContext;

    /**
     * The inherited services map is replaced here. Each registration pairs one implementation
     * class with a one-slot component array that starts as null.
     */
    public ServiceRegistry() {
        // Each service interface maps to its implementation class
        (services = new HashMap<>()).put(EventHandler.class, new BaseComponentFactory.Registration(new Class[]{EventHandlerImpl.class}, new BaseComponent[]{null}));
        services.put(TriggerStore.class, new BaseComponentFactory.Registration(new Class[]{SharedPrefsTriggerStore.class}, new BaseComponent[]{null}));
        services.put(PullSceneConfig.class, new BaseComponentFactory.Registration(new Class[]{PullSceneConfigImpl.class}, new BaseComponent[]{null}));
        services.put(NotificationSceneHandler.class, new BaseComponentFactory.Registration(new Class[]{PullNotificationManager.class}, new BaseComponent[]{null}));
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Double-checked locking makes sure only one ServiceRegistry is built even if several threads
     * arrive at the same time.
     */
    public static ComponentFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    public static <T> T get(Class<T> serviceInterface) {
        return getInstance().create(serviceInterface);
    }

    /**
     * Call this early, before anything uses getContext, because appContext stays null until it
     * runs.
     */
    public static void initialize(Context context) {
        appContext = context;
        JsonUtils.addFactory(getInstance());
    }
}
