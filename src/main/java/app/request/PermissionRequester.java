package app.request;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import app.request.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions through the activity's result registry and reports all-granted, the
 * granted and the denied ones. Permissions already held are reported at once without a prompt.
 */
public class PermissionRequester {

    /**
     * Each request registers under its own key, so two requests on one activity never share a
     * result callback.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = app.support.PermissionUtils.getDeniedPermissions(activity, permissions);
        // When nothing is denied, no prompt is shown. The callback runs at once on this thread,
        // with every permission granted and an empty denied list.
        if (denied.isEmpty()) {
            for (String p : permissions) granted.add(p);
            if (callback != null) callback.onResult(true, granted, denied);
            return;
        }
        // The array lets the result lambda reach the launcher, which is only assigned after
        // register returns.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher[1];
        ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                "permission_requester_" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // Unregistering frees the registry key, so each launcher serves exactly one
                    // request.
                    launcher[0].unregister();
                    List<String> no = new ArrayList<>();
                    for (String p : permissions) {
                        // A permission absent from the result map counts as denied.
                        if (Boolean.TRUE.equals(result.get(p))) granted.add(p); else no.add(p);
                    }
                    if (callback != null) callback.onResult(no.isEmpty(), granted, no);
                });
        launcher[0] = l;
        l.launch(permissions);
    }
}
