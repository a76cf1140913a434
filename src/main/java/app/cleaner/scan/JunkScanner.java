package app.cleaner.scan;

import android.os.Environment;

import androidx.annotation.NonNull;

import app.clean.model.path.CleanGroup;
import app.clean.model.path.CleanGroupNode;
import app.clean.model.path.Cleanable;
import app.clean.model.path.FileCleaner;
import app.clean.model.path.PathCleanItem;
import app.clean.model.path.PathItem;
import app.cleaner.type.CleanCategory;
import cm.base.base.im.CMObserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The junk engine behind CleanTask: scan(category) makes the category's groups at once, then walks
 * the external storage on a worker thread and adds each finding to its group; listeners hear of
 * progress on the main thread. clean() deletes the selected children on the worker; cancel() stops
 * a running scan (a clean already started goes on).
 */
public class JunkScanner extends CMObserver<ScanListener> implements CleanTask {
    /** Files from this size on are large files. */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;
    private static final int MAX_DEPTH = 16;
    private static final long PATH_REPORT_INTERVAL = 50;
    private static final long UPDATE_INTERVAL = 100;
    private static final String[][] APP_PACKAGES = {
            {"com.zhiliaoapp.musically", "com.ss.android.ugc.trill"},
            {"com.whatsapp"},
            {"com.google.android.youtube"}};
    private static final String[] JUNK_EXTENSIONS = {".tmp", ".temp", ".bak", ".dmp"};

    private final CopyOnWriteArrayList<CleanGroupNode> items = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Raised to stop the running scan: a scan goes on only while its number is the current one. */
    private volatile int generation;
    private long lastPathReport;
    private long lastDataUpdate;
    private File root;

    @Override
    public void scan(@NonNull CleanCategory category) {
        final int scanId = ++generation;
        items.clear();
        for (FileType type : typesOf(category)) {
            // Large files and screenshots are the user's own: listed, but left unselected.
            items.add(new CleanGroup(type, type != FileType.BIGFILE && type != FileType.SCREEN_SHOT));
        }
        notifyAsync(ScanListener::onScanStart);
        worker.execute(() -> {
            root = Environment.getExternalStorageDirectory();
            if (root != null) {
                if (appPackages(category) != null) {
                    scanApps(appPackages(category), scanId);
                } else {
                    walk(root, category, 0, scanId);
                }
            }
            // A cancel also stops what is still on its way to the listeners.
            notifyAsync(l -> {
                if (scanId != generation) return;
                l.onDataUpdate();
                l.onScanComplete(category);
            });
        });
    }

    private static List<FileType> typesOf(CleanCategory category) {
        List<FileType> list = new ArrayList<>();
        switch (category) {
            case LARGE_FILE:
                list.add(FileType.BIGFILE);
                break;
            case EMPTY_FOLDER:
                list.add(FileType.EMPTY_FILES);
                break;
            case TIKTOK_CLEAN:
            case WHATSAPP_CLEAN:
            case YOUTUBE_CLEAN:
                list.add(FileType.APP_CACHE);
                break;
            default:
                list.add(FileType.SYSTEM_CACHE);
                list.add(FileType.APP_CACHE);
                list.add(FileType.APK);
                list.add(FileType.LOGFILE);
                list.add(FileType.JUNK_FILES);
                list.add(FileType.SCREEN_SHOT);
                list.add(FileType.BIGFILE);
                list.add(FileType.EMPTY_FILES);
        }
        return list;
    }

    private static String[] appPackages(CleanCategory category) {
        switch (category) {
            case TIKTOK_CLEAN:
                return APP_PACKAGES[0];
            case WHATSAPP_CLEAN:
                return APP_PACKAGES[1];
            case YOUTUBE_CLEAN:
                return APP_PACKAGES[2];
            default:
                return null;
        }
    }

    /** One app's folders under Android/data and Android/media (and WhatsApp's own top folder): their cache folders. */
    private void scanApps(String[] packages, int scanId) {
        List<File> dirs = new ArrayList<>();
        for (String pkg : packages) {
            dirs.add(new File(root, "Android/data/" + pkg));
            dirs.add(new File(root, "Android/media/" + pkg));
        }
        if (packages == APP_PACKAGES[1]) dirs.add(new File(root, "WhatsApp"));
        for (File dir : dirs) findCaches(dir, 0, scanId);
    }

    private void findCaches(File dir, int depth, int scanId) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH || scanId != generation) return;
        reportPath(dir);
        for (File f : children) {
            if (!f.isDirectory() || Files.isSymbolicLink(f.toPath())) continue;
            if (isCacheDir(f)) {
                addDir(FileType.APP_CACHE, f, dir.getName());
            } else {
                findCaches(f, depth + 1, scanId);
            }
        }
    }

    private void walk(File dir, CleanCategory category, int depth, int scanId) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH || scanId != generation) return;
        reportPath(dir);
        boolean all = category != CleanCategory.LARGE_FILE && category != CleanCategory.EMPTY_FOLDER;
        for (File f : children) {
            if (scanId != generation) return;
            if (Files.isSymbolicLink(f.toPath())) continue;
            if (f.isDirectory()) {
                String[] inside = f.list();
                if (inside != null && inside.length == 0) {
                    if (all || category == CleanCategory.EMPTY_FOLDER) {
                        // An empty folder's size is the space its entry takes.
                        addItem(FileType.EMPTY_FILES, new FileCleaner(), f, f.getAbsolutePath(), f.length());
                    }
                } else if (all && isCacheDir(f)) {
                    addDir(isAppDataDir(dir) ? FileType.APP_CACHE : FileType.SYSTEM_CACHE, f, dir.getName());
                } else {
                    walk(f, category, depth + 1, scanId);
                }
            } else if (category != CleanCategory.EMPTY_FOLDER) {
                FileType type = all ? fileType(f) : null;
                if (type == null && f.length() >= LARGE_FILE_SIZE) type = FileType.BIGFILE;
                if (type != null) addItem(type, new PathCleanItem(), f, f.getName(), f.length());
            }
        }
    }

    private static FileType fileType(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".apk")) return FileType.APK;
        if (name.endsWith(".log")) return FileType.LOGFILE;
        for (String ext : JUNK_EXTENSIONS) {
            if (name.endsWith(ext)) return FileType.JUNK_FILES;
        }
        File parent = f.getParentFile();
        if (parent != null && parent.getName().equalsIgnoreCase("Screenshots")) return FileType.SCREEN_SHOT;
        return null;
    }

    private static boolean isCacheDir(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        return name.equals("cache") || name.equals(".cache") || name.equals(".thumbnails") || name.equals("lost.dir");
    }

    /** Android/data/&lt;package&gt;: the folder holding the cache is one app's own. */
    private boolean isAppDataDir(File dir) {
        return new File(root, "Android/data").equals(dir.getParentFile());
    }

    /** A cache folder: cleaning empties it and keeps the folder. */
    private void addDir(FileType type, File dir, String owner) {
        long size = sizeOf(dir);
        if (size > 0) addItem(type, new FileCleaner(), dir, owner + "/" + dir.getName(), size);
    }

    private void addItem(FileType type, PathItem item, File f, String label, long size) {
        item.setType(type);
        item.setPath(f.getAbsolutePath());
        item.getPaths().add(f.getAbsolutePath());
        item.setLabel(label);
        item.setSize(size);
        for (CleanGroupNode group : items) {
            if (group.getType() == type) {
                item.setEnabled(group.isEnabled());
                group.addChild(item);
                long now = System.currentTimeMillis();
                if (now - lastDataUpdate >= UPDATE_INTERVAL) {
                    lastDataUpdate = now;
                    notifyAsync(ScanListener::onDataUpdate);
                }
                return;
            }
        }
    }

    private static long sizeOf(File f) {
        if (!f.isDirectory()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                if (!Files.isSymbolicLink(c.toPath())) size += sizeOf(c);
            }
        }
        return size;
    }

    private void reportPath(File dir) {
        long now = System.currentTimeMillis();
        if (now - lastPathReport < PATH_REPORT_INTERVAL) return;
        lastPathReport = now;
        final String path = dir.getAbsolutePath();
        notifyAsync(l -> l.onScanPath(path));
    }

    @Override
    public long getSize() {
        long size = 0;
        for (CleanGroupNode group : items) size += group.getSumSize();
        return size;
    }

    /**
     * Deletes the selected children of every group on the worker, then takes them out of their
     * groups, so the totals tell what is left.
     */
    @Override
    public void clean() {
        final List<CleanGroupNode> groups = new ArrayList<>(items);
        worker.execute(() -> {
            for (CleanGroupNode group : groups) {
                List<Cleanable> children = group.getChildren();
                if (children == null) continue;
                List<Cleanable> kept = new ArrayList<>();
                for (Cleanable child : children) {
                    if (child.isEnabled()) {
                        child.clean();
                    } else {
                        kept.add(child);
                    }
                }
                boolean selected = group.isEnabled();
                group.reset();
                for (Cleanable child : kept) group.addChild(child);
                group.setEnabled(selected);
            }
            notifyAsync(ScanListener::onDataUpdate);
        });
    }

    @Override
    public void cancel() {
        generation++;
    }

    @NonNull
    @Override
    public CopyOnWriteArrayList<CleanGroupNode> getItems() {
        return items;
    }
}
