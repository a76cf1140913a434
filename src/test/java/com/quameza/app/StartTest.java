package com.quameza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quameza.app.main.MainActivity;
import com.quameza.app.main.WebViewActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.quameza.app.main.fore.BoosterForegroundService;

import app.config.api.CleanConfigProvider;
import app.locator.ServiceLocator;
import app.report.impl.TaskDispatcher;
import app.support.PermissionUtils;
import app.task.TaskExecutor;

/** The start: the launcher intent through the splash to the main page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void storage() {
        // 64 GB in 4 KiB blocks, 24 GB of it free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated/0");
        // The same storage as the app start: 65.5 GB in total, 24.6 GB free, which the main page
        // shows as 41G used of 65.5G, 62%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 6_000_000, 6_000_000);
    }

    /** The media scan that the main page starts on the task pool ends before the test does, while its database is open. */
    @After
    public void tasksDone() {
        // The cast reaches the dispatcher's pool. The wait ends once no task is running and none
        // is queued.
        ThreadPoolExecutor pool = ((TaskDispatcher) ServiceLocator.get(TaskExecutor.class)).executor;
        Screens.waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
    }

    private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the splash's timers; agrees to the privacy panel when it shows; gives what it starts. */
    private static Intent runSplash(SplashActivity splash, boolean agree) {
        // Up to 15 one-second looper steps. The result is null when the panel shows and agree is
        // false, or when nothing has started by the end.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View panel = splash.getMBinding().layoutPrivacy.getRoot();
            if (panel.isShown() && !agree) return null;
            if (panel.isShown()) splash.getMBinding().layoutPrivacy.startText.performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launcherReachesMainPageWithStorageCardAndEnabledCards() {
        SplashActivity splash = launch(SplashActivity.class, launcher());
        Intent next = runSplash(splash, true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        ShadowLooper.idleMainLooper();

        // 40.96 GB used of 65.536 GB is 62.5%, shown as 62%.
        assertEquals("62%", ((TextView) main.findViewById(R.id.tv_usage_percent)).getText().toString());
        assertEquals("41G / 65.5G", ((TextView) main.findViewById(R.id.tv_storage_usage)).getText().toString());
        // enabled by default: Wi-Fi, large files, notification cleaner; off by default: memory
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_4).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_8).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_10).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_1).getVisibility());
    }

    @Test
    public void startsInitWorkerWhoseWorkStartsTheToolbarService() throws Exception {
        // the start's direct launch of the service is taken first: the work's own launch follows
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        List<UUID> ids = new ArrayList<>();
        // Only enqueued work is run; the work is tagged with the worker class's name.
        for (WorkInfo info : work.getWorkInfosByTag(HApplication.initWorker.class.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) ids.add(info.getId());
        }
        assertFalse(ids.isEmpty());
        // as SystemJobService does when the system runs the job
        for (UUID id : ids) work.startWork(id.toString());
        for (UUID id : ids) {
            // waitUntil gives the work real time to finish before its final state is read.
            Screens.waitUntil(() -> state(work, id).isFinished());
            assertEquals(WorkInfo.State.SUCCEEDED, state(work, id));
        }
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BoosterForegroundService.class.getName(), service.getComponent().getClassName());
    }

    /**
     * Wraps the future's checked exceptions so that the lambda in waitUntil can call this.
     */
    private static WorkInfo.State state(WorkManagerImpl work, UUID id) {
        try {
            return work.getWorkInfoById(id).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void privacyPanelOnFirstRunOnlyAndItsLinkOpensTheWebPage() {
        SplashActivity first = launch(SplashActivity.class, launcher());
        // With agree false, runSplash stops at the panel, so null shows that the first run holds
        // there.
        assertNull(runSplash(first, false));
        TextView text = first.getMBinding().layoutPrivacy.textAgree;
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The first clickable span in the agreement text opens the policy page.
        links[0].onClick(text);
        Intent web = shadowOf(first).getNextStartedActivity();
        WebViewActivity page = launch(WebViewActivity.class, web);
        assertEquals("https://policy.example/privacy", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Once the policy is agreed, the panel no longer shows and the splash goes on to the main
        // page.
        PermissionUtils.setPolicyAgreed(true);
        SplashActivity again = launch(SplashActivity.class, launcher());
        Intent next = runSplash(again, false);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pullSceneInSplashIntentRoutesMainToItsScreen() {
        PermissionUtils.setPolicyAgreed(true);
        Intent scene = new Intent(app.getPackageName() + ".action.splash").setPackage(app.getPackageName())
                .putExtra("intent_extra_scene", "pull_clean").putExtra("intent_extra_type", "pull_clean");
        // the splash's action filter takes it
        scene.setClassName(app, app.getPackageManager().resolveActivity(scene, 0).activityInfo.name);
        // The policy was agreed above, so the splash reaches main without the panel. Main then
        // starts the clean screen for pull_clean.
        MainActivity main = launch(MainActivity.class, runSplash(launch(SplashActivity.class, scene), false));
        assertEquals(CleanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesOnlyOnTwoPressesWithinTwoSeconds() {
        // Two presses with no time between them fall inside the two-second window.
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cardsOfDisabledCategoriesAreHidden() throws Exception {
        CleanConfigProvider config = ServiceLocator.get(CleanConfigProvider.class);
        // This replaces the locator's shared config; the finally block puts the defaults back for
        // the tests that follow.
        config.parseConfig(new JSONObject("{\"config\":{\"protect_time\":{},\"wifi_enable\":false,\"memory_enable\":true}}"));
        try {
            MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, main.findViewById(R.id.card_4).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.card_1).getVisibility());
            // antivirus (its row's other card) is off too: the row's spacer goes
            assertEquals(View.GONE, main.findViewById(R.id.space_2).getVisibility());
        } finally {
            // the locator's config outlives the test
            config.parseConfig(new JSONObject("{\"config\":{\"protect_time\":{},\"wifi_enable\":true,\"memory_enable\":false}}"));
        }
    }
}
