package app.core.impl;

import app.core.ComponentFactory;
import app.services.ServiceBase;

/**
 * ServiceBase as a ComponentFactory: create returns the shared instance of the first
 * implementation.
 */
public class BaseComponentFactory extends ServiceBase implements ComponentFactory {
    @Override
    public <T> T create(Class<T> iface) {
        return resolve(iface);
    }
}
