package app.core;

/**
 * A source of service instances by interface (app.services.ServiceRegistry).
 */
public interface ComponentFactory {
    <T> T create(Class<T> iface);
}
