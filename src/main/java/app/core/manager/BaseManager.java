package app.core.manager;

import app.services.ServiceBase;
import app.services2.BaseCallback;
import app.services2.BaseComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry base that MediationManager fills through {@link #entries}: services whose interface
 * extends BaseCallback are shared (one instance per slot), all other components are new on every
 * call, as MediationAdManager casts a fresh PlacementKey, AdPlacement or Point on each request.
 */
public class BaseManager extends ServiceBase {
    public Map<Class<?>, Entry> entries = new HashMap<>();

    public static class Entry extends ServiceBase.Registration {
        public Entry(Class<?>[] classes, BaseComponent[] slots) {
            super(classes, slots);
        }
    }

    public <T> T findService(Class<T> cls) {
        return findServiceByIndex(cls, 0);
    }

    public <T> T findServiceByIndex(Class<T> cls, int index) {
        return BaseCallback.class.isAssignableFrom(cls) ? resolveAt(cls, index) : createAt(cls, index);
    }

    @Override
    public <T> T resolveAt(Class<T> iface, int index) {
        sync();
        return super.resolveAt(iface, index);
    }

    @Override
    public <T> T createAt(Class<T> iface, int index) {
        sync();
        return super.createAt(iface, index);
    }

    private void sync() {
        if (services.size() != entries.size()) services.putAll(entries);
    }
}
