/*
 * Callback told when attribution-driven configuration work ends, with a success flag.
 */
package conversion.callback;

public interface ConversionUpdateListener {
    void onConfigUpdated(boolean has_updates);
}
