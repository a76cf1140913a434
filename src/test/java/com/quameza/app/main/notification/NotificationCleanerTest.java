package com.quameza.app.main.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.core.notification.NotificationManagerService;
import com.quameza.app.main.MainPage;
import com.lorlerex.permission.GuidancePermissionActivity;
import com.lorlerex.permission.RequestPermissionActivity;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.clean.notify.NotificationApi;
import app.flashlight.NotificationHelper;
import app.locator.ServiceLocator;
import app.permission.PermissionType;
import app.support.PermissionGuidance;

/** The notification cleaner and the permission request and guidance screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new process: the app's shared services and the summary's notification manager start anew.
        ServiceLocator.instance = null;
        NotificationHelper.manager = null;
        // Chat and Shop exist as launchable apps, so their notifications can be listed and the
        // whitelist can find them by label.
        install("com.example.chat", "Chat");
        install("com.example.shop", "Shop");
    }

    @Test
    public void postedNotificationsAreInterceptedListedAndCleanedToTheFinishPage() {
        // Access has to be granted before the card is clicked, or the card asks for it instead, as
        // the next test shows.
        grantNotificationAccess();
        Intent next = MainPage.clickCard(MainPage.open().get(), "notification_clean");
        assertEquals(NotificationListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(NotificationListActivity.class, next).setup().get();

        ServiceController<NotificationManagerService> service = Robolectric.buildService(NotificationManagerService.class).create();
        // The service is created but not bound, so the connection is signalled by hand.
        service.get().onListenerConnected();
        post(service.get(), "com.example.chat", 1, "Hi there");
        post(service.get(), "com.example.shop", 2, "Sale today");
        post(service.get(), "com.android.mms", 3, "Your code");   // in the default whitelist asset
        // Advances the main looper by one second so work queued by the posts can complete.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        NotificationApi api = ServiceLocator.get(NotificationApi.class);
        // Only the two notifications not on the whitelist are taken. The whitelisted one stays
        // active.
        assertEquals(2, api.getNotifications().size());
        StatusBarNotification[] left = service.get().getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.android.mms", left[0].getPackageName());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // 80000 is the summary notification's id. Its count shows how many notifications were
        // taken.
        View summary = shadowOf(manager).getNotification(80000).contentView.apply(app, new FrameLayout(app));
        assertEquals("2", ((TextView) summary.findViewById(R.id.tv_count)).getText().toString());

        list.findViewById(R.id.tv_clean).performClick();
        assertEquals(0, api.getNotifications().size());
        // Cleaning both empties the list and withdraws the summary.
        assertNull(shadowOf(manager).getNotification(80000));
        Intent finish = shadowOf(list).getNextStartedActivity();
        assertEquals(FinishAnimActivity.class.getName(), finish.getComponent().getClassName());
        Activity finishPage = Robolectric.buildActivity(FinishAnimActivity.class, finish).setup().get();
        // The finish page moves on only after time passes on the clock and the looper.
        idle();
        assertEquals(CompletePageActivity.class.getName(), shadowOf(finishPage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAccessTheCardAsksAndTheGrantOpensTheList() {
        Activity main = MainPage.open().get();
        MainPage.clickCard(main, "notification_clean");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), request.getComponent().getClassName());
        Activity requester = Robolectric.buildActivity(RequestPermissionActivity.class, request).setup().get();
        // The request screen starts two screens in order: the guide first, then the settings page.
        List<Intent> started = started(requester);
        Intent guide = started.get(0);
        assertEquals(GuidancePermissionActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = started.get(1);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        Activity guidePage = Robolectric.buildActivity(GuidancePermissionActivity.class, guide).setup().get();
        sleep(3100);   // the guide's timer runs on the clock
        ShadowLooper.idleMainLooper();
        assertTrue(guidePage.isFinishing());

        grantNotificationAccess();
        // The result code is ignored here: with access now on, even a cancelled settings page
        // counts as granted.
        shadowOf(requester).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(requester.isFinishing());
        assertEquals(NotificationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRequestOpensItsSettingsPageAndReportsTheDenial() {
        // The host grants overlays and usage access unless told otherwise (the main page refuses all-files access).
        ShadowSettings.setCanDrawOverlays(false);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        for (String op : new String[]{AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.OPSTR_GET_USAGE_STATS}) {
            // MODE_ERRORED marks both app ops as refused.
            shadowOf(ops).setMode(op, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        }
        Activity main = MainPage.open().get();
        // Insertion order makes the permission types run in a fixed order, so a failure is
        // reproducible.
        Map<PermissionType, String> pages = new LinkedHashMap<>();
        pages.put(PermissionType.DRAW_OVERLAY, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        pages.put(PermissionType.USAGE_STATS, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        pages.put(PermissionType.NOTIFICATION_ACCESS, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        pages.put(PermissionType.ACCESSIBILITY, Settings.ACTION_ACCESSIBILITY_SETTINGS);
        pages.put(PermissionType.MANAGE_APP_ALL_FILE, Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        for (Map.Entry<PermissionType, String> page : pages.entrySet()) {
            List<Boolean> results = new ArrayList<>();
            // A fresh list per type, so each callback is checked on its own. Only the granted flag
            // is recorded.
            RequestPermissionActivity.start((FragmentActivity) main, page.getKey(), (granted, g, d) -> results.add(granted));
            Activity requester = Robolectric.buildActivity(RequestPermissionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            Intent settings = started(requester).get(1);
            // The type's name labels the assertion when it fails.
            assertEquals(page.getKey().name(), page.getValue(), settings.getAction());
            // RESULT_OK alone is not a grant. The permission is still refused, so the callback
            // reports false exactly once.
            shadowOf(requester).receiveResult(settings, Activity.RESULT_OK, null);
            assertEquals(page.getKey().name(), Collections.singletonList(false), results);
        }
    }

    @Test
    public void theGuidanceDialogAsksForAllFilesAccessAndTheGrantStartsTheScan() {
        // Reset so the guidance dialog is shown; the flag is static.
        PermissionGuidance.guidanceShown = false;
        Activity main = MainPage.open().get();
        // The large-file card is found by its tag.
        main.getWindow().getDecorView().findViewWithTag("large_file").performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_grant_now).performClick();
        Activity requester = Robolectric.buildActivity(RequestPermissionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Intent settings = started(requester).get(1);
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Granted after the settings page opens, as the user would grant it on that page.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(requester).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(CleanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWhitelistSurvivesARestartAndTheSwitchTurnsTheCleanerOff() {
        grantNotificationAccess();
        Intent intent = new Intent(app, NotificationListActivity.class);
        Activity list = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        list.findViewById(R.id.iv_notifi_setting).performClick();
        Activity whiteList = Robolectric.buildActivity(NotificationWhiteListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView rows = whiteList.findViewById(R.id.recycler_view);
        View chat = null;
        // The Chat row is found by its label, so row order is not relied on. A missing row fails
        // on the click below.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_item_text);
            if (text != null && "Chat".contentEquals(text.getText())) chat = rows.getChildAt(i);
        }
        // The click puts Chat on the whitelist, which must outlive the restart below.
        chat.performClick();
        idle();

        // A restart: a new filter over the stored preferences, and the listener connecting again.
        NotificationApi filter = ServiceLocator.create(NotificationApi.class);
        // The service is built but not created; the filter is attached to it directly instead.
        ServiceController<NotificationManagerService> service = Robolectric.buildService(NotificationManagerService.class);
        service.get().listener = filter;
        filter.setNotificationService(service.get());
        post(service.get(), "com.example.chat", 1, "Hi there");
        post(service.get(), "com.example.shop", 2, "Sale today");
        // Chat, whitelisted before the restart, stays active, and only Shop is taken.
        assertEquals(1, filter.getNotifications().size());
        assertEquals("com.example.shop", filter.getNotifications().get(0).getPackageName());
        assertEquals("com.example.chat", service.get().getActiveNotifications()[0].getPackageName());

        // The cleaner switched off on the same screen lets every notification stay.
        whiteList.findViewById(R.id.iv_switch).performClick();
        // The cleaner turns off only after the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(app.getString(R.string.notification_cleaner_off), ((TextView) whiteList.findViewById(R.id.tv_title)).getText().toString());
        post(service.get(), "com.example.shop", 3, "Another sale");
        // Still one taken: the new Shop post is neither taken nor removed.
        assertEquals(1, filter.getNotifications().size());
        assertEquals(2, service.get().getActiveNotifications().length);
    }

    /** The guide page, then the settings page that the request screen opens. */
    private static List<Intent> started(Activity requester) {
        List<Intent> started = new ArrayList<>();
        // Collects every started intent in order; an empty list means nothing was started.
        for (Intent intent; (intent = shadowOf(requester).getNextStartedActivity()) != null; ) started.add(intent);
        return started;
    }

    private void grantNotificationAccess() {
        // Access is read from this secure setting, which lists enabled listeners by their
        // flattened component names.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationManagerService.class).flattenToString());
    }

    /** Lets the background tasks and the main looper's timers run. */
    private static void idle() {
        // 20 rounds of 20 ms real sleep plus 500 ms of looper time: about 0.4 s of wall time and
        // 10 s on the looper, so background threads can post their results.
        for (int i = 0; i < 20; i++) {
            sleep(20);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of silently cutting the wait short.
            throw new AssertionError(e);
        }
    }

    private static void post(NotificationManagerService service, String pkg, int id, String text) {
        Notification n = new Notification.Builder(service, "default").setContentTitle(pkg).setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // Adds the notification as active, then delivers only the one with this id. Earlier ones
        // are not posted again, so ids must differ within a test.
        shadowOf(service).addActiveNotification(pkg, id, n);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getId() == id) service.onNotificationPosted(sbn);
        }
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        // The label is set as nonLocalizedLabel, so it resolves without resources.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        // Also resolvable as a launcher activity, like an app the user can open.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }
}
