/*
 * Measures a package's size on disk and turns byte counts into display text paired with a unit.
 * Units are chosen by decimal (1000-based) thresholds. The four formatters pick the unit the same
 * way and differ only in the unit labels and in how they round. Each returns a two-element array:
 * the number as text, then the unit.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.stats.FileUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SizeUtil {
    /**
     * Adds a null-context guard in front of computePackageSize and returns its result unchanged.
     */
    public static long getPackageSize(final Context context, final String packageName) {
        if (context == null || TextUtils.isEmpty(packageName))
            return 0;

        final long[] fileSize = {0};

        fileSize[0] = computePackageSize(context, packageName);
        return fileSize[0];
    }

    /** 计算包大小 */
    public static long computePackageSize(Context context, String packageName) {
        // Adds the sizes of the APK (sourceDir) and the data directory. Any exception, such as an
        // unknown package, returns 0 instead of a partial total.
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        } else {
            long size=0;
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(packageName, 0);
                String dir = info.applicationInfo.sourceDir;
                size += (!TextUtils.isEmpty(dir) ? FileUtils.getFileSize(dir) : 0);
                dir = info.applicationInfo.dataDir;
                size += (!TextUtils.isEmpty(dir) ? FileUtils.getFileSize(dir) : 0);

            }catch (Exception e) {
                return 0;
            }
            return size;
        }
    }

    public static String[] formatSizeScaled(long size) {
        String[] sizeWithUnit = {"0", "B"};
        double value;
        // Thresholds are powers of 1000, so 1,500,000 bytes lands in the MB branch as 1.5.
        if (size >= 1000000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "TB";
        } else if (size >= 1000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "GB";
        } else if (size >= 1000000L) {
            value = (double) size / (1000.0 * 1000.0);
            sizeWithUnit[1] = "MB";
        } else if (size >= 1000L) {
            value = (double) size / 1000.0;
            sizeWithUnit[1] = "KB";
        }else {
            value = (double) size;
            sizeWithUnit[1] = "B";
        }

        // The BigDecimal keeps the double's exact binary value, which is then rounded half-down to
        // a scale of 2. So 1,234,567 bytes becomes "1.23" MB, and 512 bytes becomes "512.00" B,
        // because two decimals are always shown.
        BigDecimal b = new BigDecimal(value);
        sizeWithUnit[0] = b.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();

        return sizeWithUnit;

    }

    public static String[] formatSizeAdaptive(long size) {
        String[] sizeWithUnit = {"0", "B"};
        double value;
        if (size >= 1000000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "TB";
        } else if (size >= 1000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "GB";
        } else if (size >= 1000000L) {
            value = (double) size / (1000.0 * 1000.0);
            sizeWithUnit[1] = "MB";
        } else if (size >= 1000L) {
            value = (double) size / 1000.0;
            sizeWithUnit[1] = "KB";
        }else {
            value = (double) size;
            sizeWithUnit[1] = "B";
        }

        BigDecimal b = new BigDecimal(value);
        // GB keeps two decimals and every other unit keeps one, rounding half up. So 2,345,678,901
        // bytes gives "2.35" GB and 1,250,000 bytes gives "1.3" MB.
        sizeWithUnit[0] = b.setScale(sizeWithUnit[1].equals("GB")?2:1, BigDecimal.ROUND_HALF_UP).toString();

        return sizeWithUnit;

    }

    public static String[] formatSizeShort(long size) {
        String[] sizeWithUnit = {"0", "B"};
        double value;
        if (size >= 1000000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "T";
        } else if (size >= 1000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "G";
        } else if (size >= 1000000L) {
            value = (double) size / (1000.0 * 1000.0);
            sizeWithUnit[1] = "M";
        } else if (size >= 1000L) {
            value = (double) size / 1000.0;
            sizeWithUnit[1] = "K";
        }else {
            value = (double) size;
            sizeWithUnit[1] = "B";
        }

        // The pattern "#.#" drops a trailing zero and uses DecimalFormat's default half-even
        // rounding. So 2,000,000 bytes gives "2" M and 1,250,000 bytes gives "1.2" M.
        sizeWithUnit[0] = new DecimalFormat("#.#").format(value);
        return sizeWithUnit;
    }

    public static String[] formatSizeOneDecimal(long size) {
        String[] sizeWithUnit = {"0", "B"};
        double value;
        if (size >= 1000000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "T";
        } else if (size >= 1000000000L) {
            value = (double) size / (1000.0 * 1000.0 * 1000.0);
            sizeWithUnit[1] = "G";
        } else if (size >= 1000000L) {
            value = (double) size / (1000.0 * 1000.0);
            sizeWithUnit[1] = "M";
        } else if (size >= 1000L) {
            value = (double) size / 1000.0;
            sizeWithUnit[1] = "K";
        }else {
            value = (double) size;
            sizeWithUnit[1] = "B";
        }

        // The pattern "#.0" always prints one decimal but no integer digit below one. So 5 bytes
        // gives "5.0" B and 0 bytes gives ".0" B.
        sizeWithUnit[0] = new DecimalFormat("#.0").format(value);
        return sizeWithUnit;
    }
}
