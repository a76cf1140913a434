/*
 * Runs two scans and reports each to CMObserver listeners: a scan of installed packages that sets
 * three install flags, and a sum of external image and video sizes. Both run as tasks on the
 * TaskExecutor from ServiceLocator, so results are written off the calling thread and read later
 * through the getters. startScan runs only the package scan; the media totals come from
 * scanMediaFiles, which is called separately. The scanning flag is kept for callers, and no scan
 * here changes it.
 */
package app.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import cm.base.base.im.CMObserver;

import app.locator.ServiceLocator;
import app.monitor.filter.AppFilter;
import app.task.CallbackUtils;
import app.task.MessageCallback;
import app.task.TaskExecutor;

import java.util.List;

/**
 * @Desc 垃圾扫描器实现
 */
public class JunkScanImpl extends CMObserver<JunkScanner.ScanListener> implements JunkScanner {

    public final Context context;
    public final TaskExecutor junkService;
    public final AppFilter storageManager;

    public final int threadCount = 2;
    public final int priority = 1;
    public final int maxItems = 5;
    public final int pageSize = 5;

    public int scanCountA = -1;
    public int scanCountB = -1;
    public int scanCountC = -1;
    public int scanCountD = -1;

    // 状态变量
    public boolean scanning = false;
    public long imageSize = 0;
    public long videoSize = 0;
    public boolean tiktokInstalled = false;
    public boolean whatsappInstalled = false;
    public boolean youtubeInstalled = false;

    /**
     * The context and both services are read from ServiceLocator once, when the object is created.
     */
    public JunkScanImpl() {
        this.context = ServiceLocator.getContext();
        this.junkService = ServiceLocator.get(TaskExecutor.class);
        this.storageManager = ServiceLocator.get(AppFilter.class);
    }


    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * 扫描已安装应用
     */
    private void scanInstalledPackages() {
        // Runs on the executor. Flags are only ever set to true here, so the reset in resetAndScan
        // is what clears apps removed since the last scan. Either of two package names sets
        // tiktokInstalled. Listeners get onAppsScanned after the whole list has been checked.
        PackageManager pm = ServiceLocator.getContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo pi : packages) {
            if (TextUtils.equals(pi.packageName, "com.zhiliaoapp.musically") ||
                TextUtils.equals(pi.packageName, "com.ss.android.ugc.trill")) {
                tiktokInstalled = true;
            } else if (TextUtils.equals(pi.packageName, "com.whatsapp")) {
                whatsappInstalled = true;
            } else if (TextUtils.equals(pi.packageName, "com.google.android.youtube")) {
                youtubeInstalled = true;
            }
        }
        notifyAsync(ScanListener::onAppsScanned);
    }

    @Override
    public boolean isTiktokInstalled() {
        return tiktokInstalled;
    }

    @Override
    public boolean isWhatsappInstalled() {
        return whatsappInstalled;
    }

    @Override
    public boolean isYoutubeInstalled() {
        return youtubeInstalled;
    }

    /**
     * Clears the flags before posting the scan, so every install query answers false until the
     * task finishes.
     */
    public final void resetAndScan() {
        tiktokInstalled = false;
        whatsappInstalled = false;
        youtubeInstalled = false;
        ServiceLocator.get(TaskExecutor.class).post(this::scanInstalledPackages);

    }

    /**
     * 开始扫描
     */
    @Override
    public void startScan() {
        resetAndScan();
    }

    /**
     * 获取图片大小
     */
    @Override
    public long getImageSize() {
        return imageSize;
    }

    /**
     * 获取视频大小
     */
    @Override
    public long getVideoSize() {
        return videoSize;
    }

    @Override
    public void scanMediaFiles() {
        TaskExecutor junkService = ServiceLocator.get(TaskExecutor.class);
        // onStart sums the size column over every row of the image and video tables into locals.
        // Each total is stored only after its cursor is drained, so the getters never see a
        // partial sum. Example: images of 100, 200 and 300 bytes give imageSize 600. A table with
        // no rows stores 0, and a null cursor leaves the earlier total in place.
        junkService.attach(new MessageCallback() {
            @Override
            public void onStart() {
                long startTime = System.currentTimeMillis();
                String[] projection = new String[]{
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.SIZE
                };
                long imageSize = 0;
                long videoSize = 0;
                Context context = ServiceLocator.getContext();
                ContentResolver cr = context.getContentResolver();
                Cursor cursor1 = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
                if (cursor1 != null) {
                    while (cursor1.moveToNext()) {
                        // Images look up the size column by name, and so do videos below.
                        long length = cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        imageSize += length;
                    }
                    JunkScanImpl.this.imageSize = imageSize;
                    cursor1.close();
                }
                Cursor cursor2 = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
                if (cursor2 != null) {
                    while (cursor2.moveToNext()) {
                        long length = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        videoSize += length;
                    }
                    JunkScanImpl.this.videoSize = videoSize;
                    cursor2.close();
                }
            }

            @Override
            public void onComplete() {
                // Listeners learn of the new totals through onFilesScanned.
                JunkScanImpl.this.notifyAsync(ScanListener::onFilesScanned);
            }

            @Override
            public void onMessage(Message msg) {
                // Messages are handed to CallbackUtils.sendCallback together with this callback.
                CallbackUtils.sendCallback(this, msg);
            }
        });
    }

}
