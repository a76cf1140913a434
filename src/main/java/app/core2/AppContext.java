/*
 * Acts as the app-wide service locator, mapping each service type to a Registration that names the
 * class implementing it. The constructor fills the map with five entries, each holding one
 * implementation class and a single null component slot; the inherited resolve and resolveAt turn
 * a registration into an object. getInstance lazily builds one shared instance with double-checked
 * locking. init is the only method here that sets application, so getApplication returns null
 * until init has run; init also hands the locator to JsonUtils.
 */
package app.core2;

import android.app.Application;

import ad.config.ConfigManager;
import app.billing2.BillingObserver;
import conversion.callback.ConversionController;
import conversion.tracking.ConversionObserver;
import mediation.init.MediationInitObserver;
import app.push.PushObserver;
import app.push.topic.PushTopicManager;
import app.services.ServiceBase;
import app.services2.BaseComponent;
import app.services2.ServiceLocator;
import app.session.SessionObserver;
import app.settings.SettingsObserver;
import app.stats.JsonUtils;

import java.util.HashMap;

public class AppContext extends ServiceBase implements ServiceLocator {
    public static Application application;
    public static ServiceLocator instance;

    public AppContext() {
        super();

        services = new HashMap<>();
        services.put(SettingsObserver.class,   new ServiceBase.Registration(new Class[] { MediationInitObserver.class   }, new BaseComponent[] { null }));
        services.put(SessionObserver.class,    new ServiceBase.Registration(new Class[] { ConfigManager.class    }, new BaseComponent[] { null }));
        services.put(ConversionController.class,new ServiceBase.Registration(new Class[] { ConversionObserver.class }, new BaseComponent[] { null }));
        services.put(PushObserver.class,       new ServiceBase.Registration(new Class[] { PushTopicManager.class       }, new BaseComponent[] { null }));
        // The key is the app.billing interface and the value names the billing2 observer, so these
        // two same-named types are told apart only by package.
        services.put(app.billing.BillingObserver.class,    new ServiceBase.Registration(new Class[] { BillingObserver.class    }, new BaseComponent[] { null }));
    }

    public <T> T getService(Class<T> clazz) { return resolve(clazz); }
    public <T> T findService(Class<T> clazz, int mode) { return resolveAt(clazz, mode); }
    /**
     * Reports only whether a registration exists, not whether an instance has been created for it.
     */
    public boolean hasService(Class<?> clazz) { return services.containsKey(clazz); }

    public static Application getApplication() {
        return application;
    }

    public static ServiceLocator getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }

        return instance;
    }

    /**
     * Shortcut for getInstance().getService, which also creates the locator on first use.
     */
    public static <T> T get(final Class<T> clazz) {
        return AppContext.getInstance().getService(clazz);
    }
    
    public static void init(final Application app) {
        AppContext.application = app;
        JsonUtils.init(AppContext.getInstance());
    }

}
