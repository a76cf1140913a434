package com.quameza.app.main.scan;

import static com.quameza.app.Screens.next;
import static com.quameza.app.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.Screens;
import com.quameza.app.dialog.NetCheckDialog;
import com.quameza.app.main.MainPage;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import app.card.CategoryBean;
import app.cleaner.monitor.Monitor;
import app.cleaner.monitor.MonitorListener;
import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;

/** Antivirus and Wi-Fi checks: ScanActivity, its result list, then the result page. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void antivirusListsTheRiskyAppAndGoesOnOnceItIsRemoved() {
        // Both apps come from no store, but only the one that can send SMS is expected in the
        // list.
        install("com.sideloaded.sms", Manifest.permission.SEND_SMS);
        install("com.store.notes", Manifest.permission.INTERNET);

        Activity result = open(next(open(scan(CleanCategory.ANTIVIRUS))));
        assertEquals(ScanResultActivity.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.recycle_view);
        // Measured and laid out so the recycler binds its rows; until then it has no children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("com.sideloaded.sms", text(list.getChildAt(0), R.id.tv_title));

        // Fixed: the user uninstalls it from the row, the system removes it.
        list.getChildAt(0).findViewById(R.id.tv_uninstall).performClick();
        assertEquals(Intent.ACTION_DELETE, next(result).getAction());
        // The removal and its broadcast are done by hand, as the system would do them once the
        // user confirms.
        shadowOf(app.getPackageManager()).deletePackage("com.sideloaded.sms");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.sideloaded.sms")));
        // With no risky app left, the result screen moves on to the finish animation.
        Intent finish = next(result);
        assertEquals(FinishAnimActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(CompletePageActivity.class.getName(), next(open(finish)).getComponent().getClassName());
    }

    @Test
    public void aFinishedAntivirusScanStopsWalkingTheApps() {
        install("com.store.notes", Manifest.permission.INTERNET);
        // One-element arrays so the anonymous listener can update them.
        int[] paths = {0};
        boolean[] complete = {false};
        Monitor virus = ServiceLocator.getServiceAt(Monitor.class, 0);
        virus.addListener(new MonitorListener() {
            @Override
            public void onPath(String path) {
                paths[0]++;
            }

            @Override
            public void onComplete(List<CategoryBean> list, Object item, CleanCategory type) {
                complete[0] = true;
            }
        });
        virus.start();
        Screens.waitUntil(() -> complete[0]);
        // Half a second to settle after completion; then no further path may be reported during
        // the next second.
        Screens.runFor(500);
        int seen = paths[0];
        Screens.runFor(1000);
        assertEquals(seen, paths[0]);
    }

    @Test
    public void wifiOnAnOpenNetworkReportsTheAuthenticationRisk() {
        wifi("CafeFree", "[ESS]");
        Activity result = open(next(open(scan(CleanCategory.WIFI))));
        assertEquals(ScanResultActivity.class, result.getClass());
        RecyclerView list = result.findViewById(R.id.recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // The title holds the SSID in quotes.
        assertEquals("\"CafeFree\"", text(list.getChildAt(0), R.id.tv_title));
        // "[ESS]" with no WPA or WEP entry is an open network.
        assertTrue(text(list.getChildAt(0), R.id.tv_name).contains("AUTH"));
    }

    /** Before any Wi-Fi scan the access point's security is unknown: nothing is flagged on a validated network. */
    @Test
    public void wifiWithNothingFoundGoesToTheResultPage() {
        wifi("Home", null);
        Intent result = next(open(scan(CleanCategory.WIFI)));
        assertEquals(CompletePageActivity.class.getName(), result.getComponent().getClassName());
        // An empty check still reaches the result page, with the empty-result flag set.
        assertTrue(result.getBooleanExtra("is_empty_result", false));
    }

    @Test
    public void wifiWithoutANetworkAsksForOne() {
        // No active network at all.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity scan = open(scan(CleanCategory.WIFI));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetCheckDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The scan stays open behind the dialog instead of finishing.
        assertFalse(scan.isFinishing());
    }

    /** A scan the user leaves through the cancel dialog stops its monitor: its check never completes. */
    @Test
    public void aCancelledScanStopsItsMonitor() {
        Activity scan = open(scan(CleanCategory.MEMORY));
        boolean[] complete = {false};
        ServiceLocator.getServiceAt(Monitor.class, 2).addListener(new MonitorListener() {
            @Override
            public void onComplete(List<CategoryBean> list, Object item, CleanCategory type) {
                complete[0] = true;
            }
        });
        scan.onBackPressed();
        // The left button of the cancel dialog leaves the scan.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertTrue(scan.isFinishing());
        Screens.runFor(12_000); // the memory check's three stages take 9 s
        assertFalse(complete[0]);
    }

    // ---- helpers

    private Intent scan(CleanCategory category) {
        // The Wi-Fi card asks for the location first; it is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent scan = MainPage.clickCard(MainPage.open().get(), category.getLabel());
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    /** A user app from no store (no installer) asking for the permission. */
    private void install(String packageName, String permission) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.targetSdkVersion = 33;
        info.requestedPermissions = new String[]{permission};
        // The permission is marked as granted, not just requested.
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Connected to a validated Wi-Fi network whose access point advertises the capabilities (null: not scanned yet). */
    private void wifi(String ssid, String capabilities) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Both the network info and the capabilities below say connected Wi-Fi, so either way of
        // asking agrees.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // The same BSSID on the connection and on the scan result, so the two can be matched.
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        WifiManager wm = app.getSystemService(WifiManager.class);
        shadowOf(wm).setConnectionInfo(info);
        // With the capabilities unknown there is no scan result at all.
        if (capabilities == null) return;
        ScanResult ap = new ScanResult();
        ap.SSID = ssid;
        ap.BSSID = "02:00:00:00:00:01";
        ap.capabilities = capabilities;
        shadowOf(wm).setScanResults(List.of(ap));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
