/*
 * Marker type used as the event type parameter of ProbeListener and ProbeRunner.
 */
package app.probe.spi;

public interface ProbeEvent {
}
