/*
 * Contract for looking up services by class and checking whether one exists.
 */
package app.services2;

public interface ServiceLocator {

	<T> T findService(Class<T> clazz, int mode);

	<T> T getService(Class<T> clazz);

	boolean hasService(Class<?> clazz);
}
