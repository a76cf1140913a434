/*
 * Wraps runtime-permission checks and requests, and stores in Prefs which permissions were
 * requested and whether the policy was agreed to.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.request.PermissionRequester;
import app.request.callback.PermissionCallback;
import app.stats.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link PermissionRequester}的封装类
 */
public class PermissionUtils {

    /**
     * @return 在传入的权限列表中，返回未授权的数据.
     */
    public static List<String> getDeniedPermissions(Context c, String... permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            // Null or empty names are skipped, so they never count as denied; an empty argument
            // list returns an empty list.
            if (TextUtils.isEmpty(permission)) {
                continue;
            }

            int checkResult = ContextCompat.checkSelfPermission(c, permission);
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    public static void requestPermissions(FragmentActivity activity, String[] permissions, PermissionCallback permissionCallback) {
        // A missing, finishing or destroyed activity makes the call a silent no-op, and nothing is
        // recorded.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        try {
            PermissionRequester.with(activity).permissions(permissions).request(permissionCallback);

            // 记录这些权限已经申请过.
            for (String permission : permissions) {
                // The key is the permission name plus _has_request, e.g.
                // android.permission.CAMERA_has_request. It is written only if the request call
                // itself did not throw.
                Prefs.putBoolean(permission + "_has_request", true);
            }
        } catch (Exception e) {
            // Any exception from the request is only printed; the callback is not invoked from
            // here.
            e.printStackTrace();
        }
    }

    public static boolean isPolicyAgreed() {
        return Prefs.getBoolean("user_agree_policy");
    }

    public static void setPolicyAgreed(boolean isAgreed) {
        Prefs.putBoolean("user_agree_policy", isAgreed);
    }

    /**
     * @return true表示，所有权限都已经获取到了.
     */
    public static boolean hasAllPermissions(Context c, String... permissions) {
        List<String> deniedPermissions = getDeniedPermissions(c, permissions);
        // True when nothing is denied, including when every name was empty or none was given.
        return deniedPermissions.size() == 0;
    }
}
