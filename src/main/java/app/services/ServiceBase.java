package app.services;

import app.stats.JsonUtils;

import app.services2.BaseComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Service registry base: maps an interface to its implementation classes, each with a lazily
 * created shared instance (resolve, resolveAt, resolveImplementation), or a fresh instance per call
 * (createNew) for things that must not be shared: timers, records, HTTP responses.
 */
public class ServiceBase implements JsonUtils.Factory {
    public Map<Class<?>, Registration> services = new HashMap<>();

    public static class Registration {
        public final Class<?>[] classes;
        // Slot i caches the instance of classes[i].
        public final Object[] components;

        public Registration(Class<?>[] classes, BaseComponent[] components) {
            this.classes = classes;
            this.components = new Object[classes.length];
        }
    }

    public ServiceBase() {
    }

    public <T> T resolve(Class<T> iface) {
        return resolveAt(iface, 0);
    }

    @SuppressWarnings("unchecked")
    public <T> T resolveAt(Class<T> iface, int index) {
        Registration r = services.get(iface);
        // An unregistered interface, or an index outside 0 to classes.length - 1, gives null
        // rather than an exception.
        if (r == null || index < 0 || index >= r.classes.length) return null;
        // Locking on the registration makes racing threads get the same single instance of each
        // class.
        synchronized (r) {
            if (r.components[index] == null) r.components[index] = newInstance(r.classes[index]);
            return (T) r.components[index];
        }
    }

    public <T> T resolveImplementation(Class<T> iface, Class<? extends T> impl) {
        Registration r = services.get(iface);
        if (r == null) return null;
        for (int i = 0; i < r.classes.length; i++) {
            // Classes are compared by identity, so a subclass of impl does not match.
            if (r.classes[i] == impl) return resolveAt(iface, i);
        }
        return null;
    }

    /** A new instance of the first implementation on every call; null when nothing is registered. */
    @SuppressWarnings("unchecked")
    public <T> T createNew(Class<T> iface) {
        return createAt(iface, 0);
    }

    @SuppressWarnings("unchecked")
    public <T> T createAt(Class<T> iface, int index) {
        Registration r = services.get(iface);
        // Same bounds rule as resolveAt, but the instance is never cached.
        return r == null || index < 0 || index >= r.classes.length ? null : (T) newInstance(r.classes[index]);
    }

    /**
     * Implementations need an accessible no-argument constructor. Any reflection failure becomes
     * an IllegalStateException naming the class.
     */
    private static Object newInstance(Class<?> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
