/*
 * Reads accessibility state from system settings. getEnabledAccessibilityPackages parses the
 * secure-settings list of enabled services into package names, and isAccessibilityServiceEnabled
 * checks whether this app's package is among them. hasAccessibilitySettings tells whether the
 * accessibility settings screen can be opened on this device.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.stats.AndroidVersion;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccessibilityUtils {
    /**
     * Device models compared exactly against Build.MODEL; a match makes hasAccessibilitySettings
     * return false.
     */
    public static final String[] EXCLUDED_MODELS = {
            "HM2013022",
            "MI 2",
            "MI 2A",
            "V9180",
            "vivo X3t",
    };

    /**
     * @return 获取所有开启可访问性服务的应用程序包名
     */
    public static Set<String> getEnabledAccessibilityPackages(Context context) {
        if (context == null) {
            return null;
        }
        // ENABLED_ACCESSIBILITY_SERVICES：以冒号分隔的已启用无障碍服务列表.
        String serviceName = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting may be unset, in which case null is returned rather than an empty set, so
        // callers must handle both cases.
        if (serviceName == null) {
            return null;
        }

        Set<String> enabledPackages = new HashSet<>();
        TextUtils.SimpleStringSplitter sp = new TextUtils.SimpleStringSplitter(':');
        sp.setString(serviceName);
        while (sp.hasNext()) {
            final String componentNameString = sp.next();
            // Entries that do not parse as a component name are skipped, and several services from
            // one package collapse into one set entry; for example "a.b/.S1:a.b/.S2:c.d/c.d.X"
            // yields {a.b, c.d}.
            final ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);
            if (enabledService != null) {
                enabledPackages.add(enabledService.getPackageName());
            }
        }

        return enabledPackages;
    }

    /**
     * @return 判断是否已经开启辅助功能服务
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }

        String pkgName = context.getPackageName();
        Set<String> enabledServicePackages = getEnabledAccessibilityPackages(context);
        // Returns false both when the setting is missing and when the package is absent from the
        // list.
        return enabledServicePackages != null && enabledServicePackages.contains(pkgName);
    }

    public static boolean hasAccessibilitySettings(Context context) {
        if (context == null) {
            return false;
        }

        // 低于 4.1 时不处理;
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }

        for (String name: EXCLUDED_MODELS) {
            if (name.equals(Build.MODEL)) {
                return false;
            }
        }

        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // 查询能响应该 Intent 的默认组件；可能有多个
        List<ResolveInfo> activityList = context.getPackageManager().
                queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activityList == null || activityList.isEmpty()) {
            return false;
        }
        // Only the first match is looked at; a non-empty list already means some activity can
        // handle the settings intent.
        final ResolveInfo resolveInfo = activityList.get(0);

        return resolveInfo != null;
    }
}
