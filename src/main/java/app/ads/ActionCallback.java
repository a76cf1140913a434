/*
 * Declares a one-method, no-argument callback used to signal that some piece of work has finished.
 */
package app.ads;

public interface ActionCallback {
    void onDone();
}
