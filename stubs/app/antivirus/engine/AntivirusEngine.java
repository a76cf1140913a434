// Stand-in for app.antivirus.engine.AntivirusEngine of the outside antivirus engine (no registry serves
// it): scans the installed packages on the device with local rules, without any network.
// Rules: an app with no installer (unknown source) that holds SMS or call permissions is a threat, one
// that holds other dangerous (privacy) permissions a privacy risk. The quick scan checks user-installed
// apps with these rules; the comprehensive scan checks every package and also flags vulnerabilities:
// debuggable apps, and apps targeting API < 23 that get their dangerous permissions without asking.
package app.antivirus.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.antivirus.model.CleanItem;
import app.antivirus.model.Region;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AntivirusEngine {
    private static final List<String> THREAT_PERMISSIONS = Arrays.asList(
            "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
            "android.permission.RECEIVE_MMS", "android.permission.RECEIVE_WAP_PUSH",
            "android.permission.CALL_PHONE", "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.ANSWER_PHONE_CALLS");
    private static final List<String> PRIVACY_PERMISSIONS = Arrays.asList(
            "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.RECORD_AUDIO", "android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE", "android.permission.READ_CALENDAR",
            "android.permission.BODY_SENSORS", "android.permission.GET_ACCOUNTS");

    private final Context context;
    private volatile Object currentRun;

    private AntivirusEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void scanQuick(ScanListener listener) {
        start(listener, false);
    }

    public void scanComprehensive(ScanListener listener) {
        start(listener, true);
    }

    public void stop() {
        currentRun = null;
    }

    private void start(ScanListener listener, boolean comprehensive) {
        Object run = new Object();
        currentRun = run;
        new Thread(() -> scan(run, listener, comprehensive), "antivirus-scan").start();
    }

    private void scan(Object run, ScanListener listener, boolean comprehensive) {
        listener.onStart();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                boolean system = info.applicationInfo != null
                        && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!info.packageName.equals(context.getPackageName()) && (comprehensive || !system)) {
                    packages.add(info);
                }
            }
            List<CleanItem> result = new ArrayList<>();
            for (int i = 0; i < packages.size(); i++) {
                if (currentRun != run) break;
                CleanItem item = check(pm, packages.get(i), comprehensive);
                result.add(item);
                listener.onItem(i + 1, packages.size(), item);
            }
            if (currentRun == run) listener.onComplete(result);
        } catch (RuntimeException e) {
            listener.onError(1, e.toString());
        }
        listener.onFinish();
    }

    private CleanItem check(PackageManager pm, PackageInfo info, boolean comprehensive) {
        ApplicationInfo app = info.applicationInfo;
        String label = app != null ? String.valueOf(pm.getApplicationLabel(app)) : info.packageName;
        boolean system = app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        String installer = null;
        try {
            installer = pm.getInstallerPackageName(info.packageName);
        } catch (IllegalArgumentException ignored) {
        }
        boolean unknownSource = !system && TextUtils.isEmpty(installer);
        List<String> threat = held(info, THREAT_PERMISSIONS);
        List<String> privacy = held(info, PRIVACY_PERMISSIONS);
        if (unknownSource && !threat.isEmpty()) {
            return new CleanItem(info.packageName, label, "Unknown source; can use " + names(threat), 8,
                    "Malware.Trojan", "UnknownSource", "Threat");
        }
        if (unknownSource && !privacy.isEmpty()) {
            return new CleanItem(info.packageName, label, "Unknown source; can read " + names(privacy), 7,
                    "Risk.Privacy", "UnknownSource", "Privacy");
        }
        if (comprehensive && app != null && (app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return new CleanItem(info.packageName, label, "Debuggable: its data can be read over USB", 6,
                    "Risk.Debuggable", "Installed", "Vulnerability");
        }
        if (comprehensive && !system && app != null && app.targetSdkVersion < 23
                && !(threat.isEmpty() && privacy.isEmpty())) {
            return new CleanItem(info.packageName, label, "Old target: permissions granted without asking", 6,
                    "Risk.LegacyPermissions", "Installed", "Vulnerability");
        }
        return new CleanItem(info.packageName, label, "No risk found", 0, null);
    }

    /** Permissions of the list the package asked for and was granted (asked for, when flags are unknown). */
    private static List<String> held(PackageInfo info, List<String> wanted) {
        List<String> held = new ArrayList<>();
        if (info.requestedPermissions == null) return held;
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            boolean granted = info.requestedPermissionsFlags == null || i >= info.requestedPermissionsFlags.length
                    || (info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0;
            if (granted && wanted.contains(info.requestedPermissions[i])) held.add(info.requestedPermissions[i]);
        }
        return held;
    }

    private static String names(List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String p : permissions) names.add(p.substring(p.lastIndexOf('.') + 1));
        return TextUtils.join(", ", names);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder region(Region region) {
            return this;
        }

        /** The local engine makes no connection; the timeouts are accepted and not used. */
        public Builder connectTimeout(int millis) {
            return this;
        }

        public Builder readTimeout(int millis) {
            return this;
        }

        public AntivirusEngine build() {
            return new AntivirusEngine(context);
        }
    }
}
