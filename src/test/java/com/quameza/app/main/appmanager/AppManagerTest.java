package com.quameza.app.main.appmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.Screens;
import com.quameza.app.main.MainPage;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import app.ads.DateUtil;

/** App manager: the installed apps from the main page's card, their details and their removal. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheInstalledAppsWithSizesFollowsARemovalAndOpensTheDeleteScreen() throws Exception {
        // Sizes and install times differ so rows can be told apart: Maps 5000 bytes, Notes 3000.
        install("com.example.notes", "Notes", 3000, 1_600_000_000_000L);
        install("com.example.maps", "Maps", 5000, 1_700_000_000_000L);
        Intent intent = MainPage.clickCard(MainPage.open().get(), "app_clean");
        Activity manager = Robolectric.buildActivity(UninstallAppActivity.class, intent).setup().get();
        // Gives the list a second to load before rows are read.
        Screens.runFor(1000);
        RecyclerView rows = manager.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Maps", text(rows, 0, R.id.app_name));   // by name
        // The shown size is the APK file's length set by install, formatted as the app formats it.
        assertEquals(Formatter.formatFileSize(app, 5000), text(rows, 0, R.id.app_size));
        assertEquals(Formatter.formatFileSize(app, 3000), text(rows, 1, R.id.app_size));

        // Row 1 is Notes, so its dialog must show Notes' install time.
        rows.getChildAt(1).performClick();
        TextView date = ShadowDialog.getLatestDialog().findViewById(R.id.tv_date);
        assertEquals(DateUtil.formatDate(1_600_000_000_000L), date.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Row 0 is Maps, so the delete intent must name its package.
        rows.getChildAt(0).findViewById(R.id.tv_uninstall).performClick();
        Intent delete = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.maps"), delete.getData());

        // The delete screen does nothing in the test; the package is removed by hand and the
        // removal broadcast sent, which the list must follow.
        shadowOf(app.getPackageManager()).deletePackage("com.example.maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")));
        Screens.runFor(1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Notes", text(rows, 0, R.id.app_name));
    }

    private static String text(RecyclerView rows, int position, int id) {
        // The row must be bound; an unbound position gives a null holder and this throws.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void install(String pkg, String label, int apkSize, long installTime) throws Exception {
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength gives the file exactly apkSize bytes without writing them.
            file.setLength(apkSize);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label the list shows and sorts by.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
