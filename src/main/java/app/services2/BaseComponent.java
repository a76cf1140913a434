/*
 * Empty marker interface serving as a common component supertype.
 */
package app.services2;

public interface BaseComponent {
}
