package ads.mediation.plan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.stats.Prefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickGuardTest {
    private final ClickGuard guard = new ClickGuard();

    @Before
    public void setUp() throws Exception {
        Prefs.init(RuntimeEnvironment.getApplication());
        ClickConfig admob = new ClickConfig();
        admob.setJson(new JSONObject("{'repeat_click_protect':true,'repeat_click_count':2,"
                + "'request_failed_protect_time_exponential_x':2,'request_failed_protect_time_exponential_y':6}"));
        guard.configs.put("admob", admob);
    }

    @Test
    public void aThirdClickOnOneAdBlocksThePlatform() {
        assertFalse(guard.saveRecord("admob", "unit", 2, 5000));
        assertFalse(guard.isEnabled("admob"));
        assertTrue(guard.saveRecord("admob", "unit", 3, 5000));
        assertTrue(guard.isEnabled("admob"));
        assertTrue(guard.isRewardReady());
    }

    @Test
    public void aFailedRequestBacksOffUntilALoadSucceeds() {
        assertFalse(guard.setString("admob", "unit"));
        guard.containsValue("admob", "unit");
        assertTrue(guard.setString("admob", "unit"));
        assertFalse(guard.setString("admob", "other"));
        guard.isEqual("admob", "unit");
        assertFalse(guard.setString("admob", "unit"));
    }
}
