package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import ads.callback.AdProvider;
import ads.mediation.MediationManager;
import app.core.AppBootstrap;
import app.core2.AppContext;
import app.net.LoopbackServer;
import app.net.LoopbackApp;
import app.push.PushListener;
import app.push.PushObserver;
import app.session.SessionObserver;
import app.stats.AndroidVersion;
import app.stats.HashUtils;
import app.stats.JsonUtils;
import conversion.callback.ConversionController;
import conversion.tracking.ConversionObserver;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The start-up services from AppContext, the app started on a server of the test's own that answers what the test sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApp.class)
public class StartServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SessionObserver config;

    @Before
    public void setUp() {
        // A fixed default zone, so anything these tests read that depends on the time zone is the
        // same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        LoopbackApp.start();
        config = AppContext.get(SessionObserver.class);
    }

    private void settle() throws InterruptedException {
        // At most 300 rounds of 20 ms, about 6 s, each letting the main looper run 20 ms of posted
        // work. The last idle then runs whatever is left.
        for (int i = 0; i < 300 && config.isReady(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The subscriptions where the Firebase stand-in keeps them (the context of the first app the process made). */
    private Set<String> topics() {
        // Read from the context of the process's first FirebaseApp, not from app.
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("firebase_messaging", 0).getStringSet("topics", Collections.emptySet());
    }

    @Test
    public void cachedConfigIsReadBackAndFannedOutToItsSections() throws Exception {
        // All four cache files are written before the check, so the pending read finds every
        // section.
        JsonUtils.writeFile(app, "config.dat", new JSONObject("{'v':1}"));
        JsonUtils.writeFile(app, "mediation.dat", new JSONObject("{'page_ad_result':{'key':'page_ad_result','type':'page'}}"));
        JsonUtils.writeFile(app, "push.dat", new JSONObject("{'topic':'news','topic_list':['news','sports']}"));
        JsonUtils.writeFile(app, "conversion.dat", new JSONObject("{'conversion_complete':true}"));
        assertTrue(config.hasPending());
        // Idling the main looper applies the pending cache.
        ShadowLooper.idleMainLooper();

        assertEquals(1, config.getStatus().getInt("v"));
        assertTrue(MediationManager.getService(AdProvider.class).canShow("page_ad_result"));
        assertTrue(AppContext.get(ConversionController.class).isConversionComplete());
        // Only the selected topic is subscribed, with its suffix, not the whole topic_list.
        assertEquals(Collections.singleton("news_p05"), topics());
    }

    @Test
    public void answeredConfigIsAppliedAndCachedAndAMalformedAnswerLeavesIt() throws Exception {
        LoopbackServer server = LoopbackServer.get();
        // The config URL without the loopback host, so the server answers exactly that request.
        String path = AppBootstrap.getConfigUrl().substring(server.host().length());
        // The body is encrypted as the app reads it; org.json accepts the single quotes.
        server.answer(path, 200, HashUtils.encrypt(("{'code':1,'data':{'config':{'v':2},"
                + "'push':{'topic':'sports','topic_list':['news','sports']}}}").getBytes(), null));
        // The app is put online before the update is requested.
        LoopbackApp.online();
        assertTrue(config.updateState(true));
        settle();
        assertEquals(2, config.getStatus().getInt("v"));
        assertEquals(2, JsonUtils.readFile(app, "config.dat").getInt("v"));
        assertEquals(Collections.singleton("sports_p05"), topics());

        // A cut-off body: the earlier config must survive both in memory and on disk, and the
        // session still reports online.
        server.answer(path, 200, HashUtils.encrypt("{'code':1,'data':".getBytes(), null));
        assertTrue(config.updateState(true));
        settle();
        assertEquals(2, config.getStatus().getInt("v"));
        assertEquals(2, JsonUtils.readFile(app, "config.dat").getInt("v"));
        assertTrue(config.isOnline());
    }

    @Test
    public void messageHandedToThePushServiceReachesThePushObserversListeners() throws Exception {
        List<String> got = new ArrayList<>();
        AppContext.get(PushObserver.class).addListener(new PushListener() {
            public void onLink(String link) {}
            public void onMessage(RemoteMessage message) { got.add(message.getData().get("title")); }
        });
        Bundle data = new Bundle();
        data.putString("title", "Clean now");
        // The listener runs on the main looper, so the looper is idled before the check.
        assertTrue(FirebaseMessagingService.deliver(app, new RemoteMessage(data)));
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Clean now"), got);
    }

    @Test
    public void installReferrerIsRecordedOnceWhenPlayAnswers() throws Exception {
        // A Play Store of the test's own that answers the referrer service.
        PackageInfo vending = new PackageInfo();
        // The package and its service are registered so the referrer client finds something to
        // bind to.
        vending.packageName = "com.android.vending";
        vending.versionCode = 80837300;
        vending.applicationInfo = new ApplicationInfo();
        vending.applicationInfo.packageName = vending.packageName;
        shadowOf(app.getPackageManager()).installPackage(vending);
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        int[] asked = {0};
        // Binding to that component returns this stub; asked counts calls to its referrer method.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                asked[0]++;
                Bundle answer = new Bundle();
                answer.putString("install_referrer", "utm_source=test");
                return answer;
            }
        });

        ConversionObserver conversion = new ConversionObserver();
        assertTrue(conversion.begin());
        // A second begin is refused, so the referrer is asked once.
        assertFalse(conversion.begin());
        ShadowLooper.idleMainLooper();
        // One call, despite the two begins.
        assertEquals(1, asked[0]);
        assertEquals("utm_source=test", AndroidVersion.getExtendInfo().getString("referrer"));
    }
}
