package ads.callback;

/**
 * Single result sink shared by the SDK initializers and the advertising id fetch.
 */
public interface AdResultListener {

    /**
     * Callback invoked when an operation completes.
     *
     * @param network Name associated with the action (e.g., "admob").
     * @param success Whether the operation succeeded.
     */
    void onResult(String network, boolean success);

}
