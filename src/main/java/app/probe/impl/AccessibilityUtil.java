/*
 * Reads the system list of enabled accessibility services and checks whether an accessibility
 * settings screen can be opened on this device. getEnabledAccessibilityPackages parses the secure
 * setting into package names. isAccessibilityEnabled tests this app's package against that set.
 * hasAccessibilitySettings decides by SDK level, by device model and by whether the settings
 * intent resolves.
 */
package app.probe.impl;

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

public class AccessibilityUtil {
    /**
     * Matched against Build.MODEL with exact, case-sensitive equals.
     */
    public static final String[] incompatibleModels = new String[] {
            "HM2013022",
            "MI 2",
            "MI 2A",
            "V9180",
            "vivo X3t"
    };
    public static Set<String> getEnabledAccessibilityPackages(Context context) {
        if (null == context) {
            return null;
        }
        // The value is a colon-separated list of flattened component names. For example,
        // "p.one/.A:p.two/p.two.B" yields the set {p.one, p.two}.
        String serviceString = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        );
        // Null when the setting is absent; isAccessibilityEnabled then reports false.
        if (null == serviceString) {
            return null;
        }
        Set<String> set = new HashSet<String>();
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(serviceString);
        while (splitter.hasNext()) {
            ComponentName name = ComponentName.unflattenFromString(splitter.next());
            // An entry that does not parse as a component name is skipped, and the rest of the
            // list is still read.
            if (null == name) {
                continue;
            }
            set.add(name.getPackageName());
        }
        return set;
    }
    public static boolean isAccessibilityEnabled(Context context) {
        if (null == context) {
            return false;
        } else {
            Set<String> set = getEnabledAccessibilityPackages(context);
            // The match is by package, so any enabled service of this app counts.
            return (null != set) && set.contains(context.getPackageName());
        }
    }
    public static boolean hasAccessibilitySettings(Context context) {
        if (null == context) {
            return false;
        }
        // Below API 16 the method reports no settings screen.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        for (String model : incompatibleModels) {
            if (model.equals(Build.MODEL)) {
                return false;
            }
        }
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Only activities matching MATCH_DEFAULT_ONLY count, so a screen that does not take the
        // default category is ignored.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (null == list || list.isEmpty()) {
            return false;
        }
        return null != list.get(0);
    }
}
