/*
 * Reports device storage as a pair of byte counts, {used, total}. getStorageSizes first calls
 * getStorageVolumeSizes, which reaches hidden StorageManager and volume methods by reflection:
 * getVolumes on API 23+ and getVolumeList below that. Any zero entry is then filled from StatFs on
 * the primary external storage directory. On API 26+ the internal volume's total comes from
 * StorageStatsManager through getTotalBytes2. If an exception occurs, either reflective branch
 * returns {0, 0} rather than throwing.
 */
package app.ads;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class StorageStatsUtil {

    /**
     * A null uuid selects StorageManager.UUID_DEFAULT, and -1 is returned if that cannot be
     * resolved. Any other string must parse as a UUID, or fromString throws
     * IllegalArgumentException. getTotalBytes may throw IOException to the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static long getTotalBytes2(Context context, String uuid) throws IOException {
        UUID storageUuid;

        if (uuid == null) {
            try {
                storageUuid = StorageManager.UUID_DEFAULT;
            }catch (NoClassDefFoundError | NoSuchFieldError | NullPointerException e) {
                e.printStackTrace();
                return -1;
            }
        }else{
            storageUuid = UUID.fromString(uuid);
        }

        StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
        return storageStatsManager.getTotalBytes(storageUuid);
    }


    /**
     * 获取存储大小（包括外部存储），返回数组
     * @param context 上下文
     * @return long[]{已用,总量}
     */
    public static long[] getStorageSizes(Context context) {
        // Both arrays are {used, total}, and each zero slot is replaced by the StatFs value at the
        // same index. The two numbers in the result can therefore come from different sources.
        long [] ss = getStorageVolumeSizes(context);
        long [] eeS = getExternalStorageSizes();

        for (int i = 0; i < ss.length; i++) {
            if (ss[i] == 0) {
                ss[i] = eeS[i];
            }
        }

        return ss;
    }

    /** 判断外部存储是否已挂载 */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /** 获取外部存储已用和总量 */
    public static long[] getExternalStorageSizes() {
        try{
            long total = 0;
            long free = 0;
            if (isExternalStorageMounted()) {//sd卡可用
                File dir = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(dir.getPath());
                // This variable holds the block size in bytes. free counts only the blocks
                // available to apps.
                long blocks = statFs.getBlockSizeLong();
                free = blocks * statFs.getAvailableBlocksLong();
                total = blocks * statFs.getBlockCountLong();
                // total is reused to hold the used amount (total − free), so the result is {used,
                // used + free}. Example: 4096-byte blocks with 3000 total and 1000 available give
                // free 4,096,000 and a result of {8,192,000, 12,288,000}.
                total = total - free;
                return new long[]{total, total+free};
            }
        }catch (Exception e) {

        }

        // An unmounted state or any exception gives {0, 0}.
        return new long[]{0, 0};
    }

    /** 存储卷已用和总量（兼容各版本） */
    public static long[] getStorageVolumeSizes(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        long total = 0;
        long free = 0;

        // 6.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> cls = StorageManager.class;
                Method method = cls.getDeclaredMethod("getVolumes");
                List<Object> volumes = (List<Object>) method.invoke(storageManager);

                for (Object volume : volumes) {
                    // Reads the volume's public "type" field. Type 1 is handled as internal
                    // storage and type 0 as external storage; volumes of any other type are
                    // ignored.
                    Field id = volume.getClass().getField("type");
                    int flag = id.getInt(volume);
                    if (flag == 1) { // 内部存储
                        long volTotal = 0;
                        // On API 26+ the total comes from StorageStatsManager, and a
                        // SecurityException leaves it at 0; an IOException reaches the outer catch
                        // and yields {0, 0}. API 25 uses the hidden getPrimaryStorageSize, and
                        // older versions start from 0.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                Method m4 = volume.getClass().getDeclaredMethod("getFsUuid");
                                String fsUuid = (String) m4.invoke(volume);
                                volTotal = getTotalBytes2(context, fsUuid);
                            }catch (SecurityException e) {

                            }
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            volTotal = (Long)cls.getMethod("getPrimaryStorageSize").invoke(storageManager);
                        }else {
                            volTotal = 0;
                        }

                        Method isMountedMethod = volume.getClass().getDeclaredMethod("isMountedReadable");
                        boolean ret = (boolean) isMountedMethod.invoke(volume);
                        // An internal volume that is not readable still adds its total but no free
                        // space, so it counts as fully used.
                        if (!ret) {
                            total = total + volTotal;
                            continue;
                        }

                        Method getPathMethod = volume.getClass().getDeclaredMethod("getPath");
                        File path = (File) getPathMethod.invoke(volume);

                        // With no stats-based total, the mounted path's File.getTotalSpace is used
                        // instead.
                        if (volTotal == 0) {
                            volTotal = path.getTotalSpace();
                        }

                        total = total + volTotal;
                        free = free + path.getFreeSpace();
                        continue;
                    }else if (flag == 0) {// 外部存储
                        Method method2 = volume.getClass().getDeclaredMethod("isMountedReadable");
                        boolean ret = (boolean) method2.invoke(volume);
                        // An external volume that is not mounted and readable adds nothing to
                        // either sum.
                        if (!ret)
                            continue;

                        Method getPathMethod = volume.getClass().getDeclaredMethod("getPath");
                        File path = (File) getPathMethod.invoke(volume);

                        total = total + path.getTotalSpace();
                        free = free + path.getFreeSpace();
                    }
                }

                // Used space is the total minus the free space, summed over every volume counted
                // above.
                return new long[]{total-free, total};

            }catch (Exception e) {
                return new long[]{0, 0};
            }
        }else {//小于6.0
            try {
                // Below API 23 every listed volume is counted. The getPathFile method is looked up
                // once from the first volume and reused for the rest, and a null path adds 0.
                StorageVolume[] volumes = (StorageVolume[]) StorageManager.class.getDeclaredMethod("getVolumeList").invoke(storageManager);

                if (volumes != null) {
                    Method getPathFileMethod = null;
                    for (StorageVolume volume : volumes) {
                        if (getPathFileMethod == null)
                            getPathFileMethod = volume.getClass().getDeclaredMethod("getPathFile");

                        File f = (File)getPathFileMethod.invoke(volume);
                        total = total + (f != null ? f.getTotalSpace() : 0);
                        free = free  + (f != null ? f.getFreeSpace() : 0);
                    }
                }

                return new long[]{total-free, total};
            }catch (Exception e) {
                e.printStackTrace();
                return new long[]{0, 0};
            }
        }
    }
}
