/*
 * Empty marker interface placing callback types under BaseComponent.
 */
package app.services2;

public interface BaseCallback extends BaseComponent {
}
