package com.quameza.app.main.clean;

import static com.quameza.app.Screens.next;
import static com.quameza.app.Screens.open;
import static com.quameza.app.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.MainPage;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.main.clean.adapter.CleanAdapter;
import com.quameza.app.main.clean.adapter.GroupVH;
import com.quameza.app.main.result.CompletePageActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.clean.model.path.CleanGroupNode;
import app.cleaner.scan.CleanTask;
import app.cleaner.scan.FileType;
import app.cleaner.scan.JunkScanner;
import app.cleaner.scan.ScanListener;
import app.locator.ServiceLocator;
import app.cleaner.type.CleanCategory;

/** Junk clean: CleanActivity as the main page's cards start it, over files on the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private File root;

    @Before
    public void storage() {
        // Mounted so the external directory is usable; every test file goes under root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void junkScanGroupsFilesAndCleansTheSelectedGroupsThenShowsTheResult() throws Exception {
        // One size per group, so each sum points at one file: 3000 cache, 2000 APK, 12 << 20 =
        // 12,582,912 bytes large.
        File cached = file("Android/data/com.demo.app/cache/img.bin", 3000);
        File apk = file("Download/old.apk", 2000);
        File big = file("Movies/big.mp4", 12L << 20);
        // An empty folder must be a group of one child.
        File empty = dir("Empty");

        CleanActivity clean = openClean(CleanCategory.JUNK_CLEAN);
        RecyclerView list = clean.findViewById(R.id.recycler_view);
        assertEquals(3000, group(list, FileType.APP_CACHE).getSumSize());
        assertEquals(2000, group(list, FileType.APK).getSumSize());
        assertEquals(12L << 20, group(list, FileType.BIGFILE).getSumSize());
        assertEquals(1, group(list, FileType.EMPTY_FILES).getChildCount());
        assertFalse("large files start unselected", group(list, FileType.BIGFILE).isEnabled());

        // The user leaves the APK out, then cleans.
        groupRow(list, FileType.APK).mIvSelectStatus.performClick();
        assertFalse(group(list, FileType.APK).isEnabled());
        clean.findViewById(R.id.button).performClick();
        // Cleaning runs off the main thread, so the test waits for the cache file and the empty
        // folder to go.
        waitUntil(() -> !cached.exists() && !empty.exists());
        // Only the file goes; its cache folder stays.
        assertTrue(cached.getParentFile().exists());
        // The deselected APK and the never-selected large file both stay.
        assertTrue(apk.exists());
        assertTrue(big.exists());

        Intent finish = next(clean);
        assertEquals(FinishAnimActivity.class.getName(), finish.getComponent().getClassName());
        // The finish animation, once open, starts the result page.
        Intent result = next(open(finish));
        assertEquals(CompletePageActivity.class.getName(), result.getComponent().getClassName());
        Activity page = open(result);
        // Runs what the result page posts before its header is read.
        ShadowLooper.idleMainLooper();
        TextView header = page.findViewById(R.id.tv_optimize);
        assertEquals(page.getString(R.string.complete_info_complete), header.getText().toString());
    }

    @Test
    public void eachCategoryFindsOnlyItsOwnKinds() throws Exception {
        // Exactly LARGE_FILE_SIZE counts as large and one byte less does not, so the bound is
        // inclusive.
        file("Movies/big.mp4", JunkScanner.LARGE_FILE_SIZE);
        file("Movies/almost.mp4", JunkScanner.LARGE_FILE_SIZE - 1);
        file("Download/old.apk", 2000);
        File empty = dir("Empty");
        File whatsapp = file("Android/media/com.whatsapp/WhatsApp/.cache/a.tmp", 700);
        // Another app's cache, which none of the three categories below may list.
        file("Android/data/com.google.android.youtube/cache/b.bin", 900);

        // Labels differ by group: the large file by name, the empty folder by absolute path,
        // WhatsApp by a path under its media folder.
        assertEquals(List.of("big.mp4"), found(CleanCategory.LARGE_FILE));
        assertEquals(List.of(empty.getAbsolutePath()), found(CleanCategory.EMPTY_FOLDER));
        assertEquals(List.of("WhatsApp/.cache"), found(CleanCategory.WHATSAPP_CLEAN));
        // scanner holds the last scan, the WhatsApp one; its child is the cache folder, not the
        // file inside it.
        assertEquals(whatsapp.getParentFile().getAbsolutePath(), scanner.getItems().get(0).getChildAt(0).getPath());
    }

    @Test
    public void aCancelledScanReportsNothingMore() throws Exception {
        file("Download/old.apk", 2000);
        CleanTask task = ServiceLocator.get(CleanTask.class);
        boolean[] complete = {false};
        task.addListener(new Listener() {
            @Override
            public void onScanComplete(CleanCategory category) {
                complete[0] = true;
            }
        });
        task.scan(CleanCategory.JUNK_CLEAN);
        // Cancelled right after starting; the sleep and idle give a late completion time to
        // arrive.
        task.cancel();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(complete[0]);
    }

    @Test
    public void nothingFoundGoesToTheEmptyResult() {
        // No files exist, so the scan finds nothing.
        CleanActivity clean = openClean(CleanCategory.EMPTY_FOLDER);
        Intent finish = next(clean);
        assertEquals(FinishAnimActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(finish.getBooleanExtra("is_empty_result", false));
    }

    // ---- helpers

    private JunkScanner scanner;

    /** Scans the category through the locator's engine and names what each group found. */
    private List<String> found(CleanCategory category) {
        // The locator's CleanTask is a JunkScanner, whose groups are read after the scan.
        scanner = (JunkScanner) ServiceLocator.get(CleanTask.class);
        boolean[] complete = {false};
        Listener listener = new Listener() {
            @Override
            public void onScanComplete(CleanCategory c) {
                complete[0] = true;
            }
        };
        scanner.addListener(listener);
        scanner.scan(category);
        waitUntil(() -> complete[0]);
        // Removed so later scans do not report to a finished wait.
        scanner.removeListener(listener);
        List<String> labels = new ArrayList<>();
        for (CleanGroupNode group : scanner.getItems()) {
            for (int i = 0; i < group.getChildCount(); i++) labels.add(group.getChildAt(i).getLabel());
        }
        return labels;
    }

    /**
     * Does nothing, so a test overrides only the event it needs.
     */
    private static class Listener implements ScanListener {
        @Override
        public void onDataUpdate() {
        }

        @Override
        public void onScanStart() {
        }

        @Override
        public void onScanPath(String path) {
        }

        @Override
        public void onScanComplete(CleanCategory category) {
        }
    }

    // ---- helpers

    /** Clicks the category's card on the main page, with the all-files access that the permission guidance asks for. */
    private CleanActivity openClean(CleanCategory category) {
        Activity main = MainPage.open().get();
        // Granted only after the main page opened with access denied, so the page starts no scan
        // of its own while the card still finds access.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Junk clean is the storage card's button, the other categories are cards of the grid.
        View card = category == CleanCategory.JUNK_CLEAN ? main.findViewById(R.id.tv_junk_clean)
                : main.getWindow().getDecorView().findViewWithTag(category.getLabel());
        card.performClick();
        CleanActivity clean = open(next(main));
        View button = clean.findViewById(R.id.button);
        // The button shows when the scan found something; with nothing found the screen finishes
        // instead, and either ends the wait.
        waitUntil(() -> button.getVisibility() == View.VISIBLE || clean.isFinishing());
        return clean;
    }

    private static CleanGroupNode group(RecyclerView list, FileType type) {
        CleanAdapter adapter = (CleanAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (adapter.getGroupItem(i).getType() == type) return adapter.getGroupItem(i);
        }
        // Fails the test when the scan made no group of this type.
        throw new AssertionError("no group " + type);
    }

    private static GroupVH groupRow(RecyclerView list, FileType type) {
        CleanAdapter adapter = (CleanAdapter) list.getAdapter();
        // Lays out a 1080 × 4000 px list so its rows are bound; without it the holder lookup gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position(adapter, type));
        assertNotNull("no row " + type, holder);
        return (GroupVH) holder;
    }

    private static int position(CleanAdapter adapter, FileType type) {
        int pos = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            CleanGroupNode g = adapter.getGroupItem(i);
            if (g.getType() == type) return pos;
            // Each group takes one row, plus a row per child when expanded; e.g. an expanded group
            // of two before the wanted one gives position 3.
            pos += 1 + (adapter.isGroupExpanding(g) ? g.getChildCount() : 0);
        }
        // Absent type: the holder lookup then gives null and the assert in groupRow fails.
        return -1;
    }

    private File file(String path, long size) throws IOException {
        File f = new File(root, path);
        // Creates the folders the path names.
        f.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            // setLength gives the file exactly size bytes without writing them.
            raf.setLength(size);
        }
        return f;
    }

    private File dir(String path) {
        File f = new File(root, path);
        // mkdirs gives false for a folder that already exists, so each folder must be new.
        assertTrue(f.mkdirs());
        return f;
    }
}
