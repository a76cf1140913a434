package app.core.device;

import android.content.Context;
import android.os.Build;

import app.locator.ServiceLocator;

/**
 * Device checks behind DeviceUtils.isBlocked()/isActive(). Their one reader, ConfigManager, ORs
 * them into the "virtual" flag of the remote config request: an emulator, or the app running
 * inside a cloning/virtual-space app.
 */
public class DeviceFlags {
    /** True on an emulator image. */
    public static boolean isBlocked() {
        String fp = String.valueOf(Build.FINGERPRINT), hw = String.valueOf(Build.HARDWARE);
        return fp.startsWith("generic") || fp.contains("emulator") || hw.contains("goldfish") || hw.contains("ranchu");
    }

    /** True when the app's data dir is not its own (/data/data/pkg or /data/user/N/pkg). */
    public static boolean isActive() {
        Context context = ServiceLocator.getContext();
        if (context == null || context.getApplicationInfo().dataDir == null) {
            return false;
        }
        String dataDir = context.getApplicationInfo().dataDir;
        return !dataDir.endsWith("/" + context.getPackageName()) || !(dataDir.startsWith("/data/data/") || dataDir.startsWith("/data/user/"));
    }
}
