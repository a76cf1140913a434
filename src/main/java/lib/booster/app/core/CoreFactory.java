package lib.booster.app.core;

import app.services.ServiceBase;
import app.services2.BaseComponent;

import lib.booster.app.core.widget.WidgetController;

/**
 * Registry of the widget controllers: createInstance(WidgetController.class, type.ordinal) gives the
 * shared controller of that WidgetType.
 */
public class CoreFactory extends ServiceBase {
    private static CoreFactory instance;

    private CoreFactory() {
        // The class order must match WidgetType's ordinals, with one of the five slots per type.
        // Reordering either side hands out the wrong controller.
        services.put(WidgetController.class, new Registration(new Class[]{
                WidgetController.PhoneState.class, WidgetController.Boost.class, WidgetController.Clean.class,
                WidgetController.Cool.class, WidgetController.Battery.class}, new BaseComponent[5]));
    }

    /**
     * Synchronized so concurrent first calls build a single registry.
     */
    public static synchronized <T> T createInstance(Class<T> clazz, int index) {
        if (instance == null) {
            instance = new CoreFactory();
        }
        return instance.resolveAt(clazz, index);
    }
}
