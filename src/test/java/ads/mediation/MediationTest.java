package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import adstub.AdPage;
import ads.callback.AdInfo;
import ads.callback.AdListenerAdapter;
import ads.callback.AdProvider;
import ads.callback.KeyedAdUnit;
import app.core2.AppContext;
import app.net.LoopbackApp;
import app.session.SessionObserver;
import app.settings.SettingsObserver;
import app.stats.JsonUtils;

import com.quameza.app.main.SpeakerCleanActivity;
import com.sup.phone.cleaner.booster.app.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The ad layer as the app builds it, its mediation config given through ConfigManager's cache files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApp.class)
public class MediationTest {
    /** One waterfall cell. */
    public static String ad(String platform, String format, String id) {
        return "{'platform':'" + platform + "','format':'" + format + "','id':'" + id + "'}";
    }

    /** A placement whose single plan is the given waterfall rows. */
    public static String placement(String key, String type, String requestScene, String showScene, String rows) {
        return "'" + key + "':{'key':'" + key + "','type':'" + type + "','request_scene':['" + requestScene
                + "'],'show_scene':['" + showScene + "'],'plan_rate':[1],'plan_list':[{'waterfall':{"
                + "'waterfall_request_timeout_list':[5000,5000],'waterfall_ad_list':" + rows + "}}]}";
    }

    /** Writes the cache files ConfigManager reads and has it load them, as the start does. */
    public static void giveConfig(String mediation) throws Exception {
        JsonUtils.writeFile(RuntimeEnvironment.getApplication(), "config.dat", new JSONObject("{}"));
        JsonUtils.writeFile(RuntimeEnvironment.getApplication(), "mediation.dat", new JSONObject(mediation));
        assertTrue(AppContext.get(SessionObserver.class).hasPending());
        LoopbackApp.online();
    }

    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private final List<String> closed = new ArrayList<>();
    private final AdListenerAdapter listener = new AdListenerAdapter() {
        @Override
        public void onClosed(KeyedAdUnit unit, Object extra) {
            closed.add(unit.getKey());
        }
    };

    @Before
    public void setUp() {
        LoopbackApp.start();
    }

    @After
    public void tearDown() {
        MediationManager.getService(AdProvider.class).removeListener(listener);
        AdPage.setNoFillForTest("ca-app-pub-3940256099942544/1033173712", false);
    }

    @Test
    public void speakerScreenShowsItsViewAdAndItsPageAdWhoseCloseComesBack() throws Exception {
        giveConfig("{" + placement("view_ad_scan", "view", "scan_create", "scan_create", "[[" + ad("admob", "banner", "b1") + "]]")
                + "," + placement("page_ad_scan", "page", "scan_create", "scan_cancel", "[[" + ad("admob", "interstitial", "i1") + "]]") + "}");
        AdProvider ads = MediationManager.getService(AdProvider.class);
        ads.addListener(listener);

        Activity screen = Robolectric.buildActivity(SpeakerCleanActivity.class).setup().get();
        idle();
        // The networks' inits have answered: the start no longer waits on the mediation.
        assertFalse(AppContext.get(SettingsObserver.class).isVisible());
        // IronSource, which needs an Activity, started with the first screen: no network is left pending.
        assertTrue(((ads.mediation.plan.MediationAdManager) ads).initializedPlatforms.isEmpty());
        ViewGroup slot = screen.findViewById(R.id.fl_ad);
        assertTrue("view ad in its container", slot.getChildCount() > 0);

        screen.findViewById(R.id.tv_clean).performClick();   // start
        screen.findViewById(R.id.tv_clean).performClick();   // stop: the cancel page ad
        Intent page = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull("page ad opened", page);
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> adPage = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(page.getComponent().getClassName()), page).setup();
        ViewGroup content = (ViewGroup) ((ViewGroup) adPage.get().findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(1).performClick();                // Close
        adPage.pause().stop().destroy();
        idle();
        assertTrue(closed.contains("page_ad_scan"));
    }

    @Test
    public void waterfallFallsThroughANoFillToTheNextRow() throws Exception {
        giveConfig("{" + placement("page_ad_other", "page", "t_req", "t_show",
                "[[" + ad("admob", "interstitial", "i1") + "],[" + ad("facebook", "interstitial", "f1") + "]]") + "}");
        AdPage.setNoFillForTest("ca-app-pub-3940256099942544/1033173712", true);
        AdProvider ads = MediationManager.getService(AdProvider.class);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(ads.requestAd(screen, "page_ad_other", "t_req", null));
        idle();
        assertTrue(ads.isAdReady("page_ad_other", false));
        assertTrue(ads.showPageAd(screen, "page_ad_other", "t_show"));
        // (the Facebook stand-in names its test-mode units as the SDK does: "<type>#<id>")
        assertTrue(Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra("placement").endsWith("#f1"));
        // Refused: a scene not in the config, an unknown key.
        assertFalse(ads.requestAd(screen, "page_ad_other", "elsewhere", null));
        assertFalse(ads.requestAd(screen, "page_ad_none", "t_req", null));
    }

    @Test
    public void planIsDrawnByWeightAndMissingFieldsLeaveDefaults() throws Exception {
        MediationManager.initialize(RuntimeEnvironment.getApplication());
        JSONObject json = new JSONObject("{'p':{'key':'p','type':'page','request_scene':['s'],'plan_rate':[0,1],'plan_list':["
                + "{'waterfall':{'waterfall_ad_list':[[" + ad("admob", "interstitial", "never") + "]]}},"
                + "{'waterfall':{'waterfall_ad_list':[[" + ad("unity", "interstitial", "always") + "]]}}]},"
                + "'bare':{'key':'bare'}}");
        for (int i = 0; i < 20; i++) {
            AdInfo p = JsonUtils.parse(json, "p", AdInfo.class, 0);
            assertEquals("always", ((ads.mediation.model.NetworkAd) p.getSlotConfig(new ads.mediation.plan.Point())).adId);
        }
        AdInfo bare = JsonUtils.parse(json, "bare", AdInfo.class, 0);
        assertEquals("unknown", bare.getPlacement());
        assertFalse(bare.isPreload() || bare.isEnableMultiHit() || bare.isTestMode("s"));
        assertNull(bare.getSlotConfig(new ads.mediation.plan.Point()));
        assertEquals(0, bare.getTimeout(0));
    }
}
