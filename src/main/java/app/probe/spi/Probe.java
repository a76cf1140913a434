/*
 * Marker type for probe implementations, so they can be held as locator components.
 */
package app.probe.spi;

import app.services2.BaseComponent;

public interface Probe extends BaseComponent {
}
