package lib.booster.core.manager;

import app.services.ServiceBase;
import app.services2.BaseComponent;

import lib.booster.core.manager.network.NetworkManager;

/**
 * Registry of the older screens' managers: createInstance(NetworkManager.class) gives the shared
 * network manager.
 */
public class ManagerFactory extends ServiceBase {
    private static ManagerFactory instance;

    private ManagerFactory() {
        // The one-slot array pairs with the one class listed.
        services.put(NetworkManager.class, new Registration(new Class[]{NetworkManager.class}, new BaseComponent[1]));
    }

    /**
     * Synchronized so concurrent first calls create one instance.
     */
    public static synchronized ManagerFactory getInstance() {
        if (instance == null) {
            instance = new ManagerFactory();
        }
        return instance;
    }

    public <T> T createInstance(Class<T> clazz) {
        return resolve(clazz);
    }
}
