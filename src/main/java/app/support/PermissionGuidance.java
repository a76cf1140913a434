/*
 * Runs an action once all-files access is granted; otherwise it posts a guidance dialog, unless
 * one was already shown in this process.
 */
package app.support;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlerex.permission.PermissionGuidanceDialog;

import app.permission.PermissionChecker;
import app.permission.PermissionType;

/**
 * 用作：发现没有权限的情况下的权限引导.
 */
public class PermissionGuidance {

    public static boolean guidanceShown;

    public static void showPermissionGuidance(AppCompatActivity activity, String title, String desc, Runnable runnableForGranted) {
        // 如果权限满足需求，直接回调.
        if (PermissionChecker.hasPermission(activity, PermissionType.MANAGE_APP_ALL_FILE)) {
            if (runnableForGranted != null) {
                runnableForGranted.run();
            }

            return;
        }

        // Once this is set, later calls made without the permission return silently and their
        // runnable never runs.
        if (guidanceShown) {
            return;
        }

        PermissionType[] permissions = new PermissionType[]{
                PermissionType.MANAGE_APP_ALL_FILE,
        };

        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The flag is set only when the posted task runs.
        new Handler().post(() -> {
            new PermissionGuidanceDialog(activity, permissions, title, desc, (allGranted, grantedPermissions, deniedPermissions) -> {
                if (allGranted) {
                    if (runnableForGranted != null) {
                        runnableForGranted.run();
                    }
                }
            }).show(true, false);
            guidanceShown = true;
        });
    }
}
