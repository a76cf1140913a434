package app.request.callback;

import java.util.List;

/**
 * Result of a permission request: whether all were granted, then the granted and denied ones.
 */
public interface PermissionCallback {

    /**
     * Every requested permission appears in exactly one of the two lists.
     */
    void onResult(boolean allGranted, List<String> granted, List<String> denied);
}
