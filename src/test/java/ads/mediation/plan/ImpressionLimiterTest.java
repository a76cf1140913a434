package ads.mediation.plan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.stats.Prefs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImpressionLimiterTest {

    @Test
    public void refusesPastItsCapAndAllowsAgainAfterItsWindow() throws Exception {
        Prefs.init(RuntimeEnvironment.getApplication());
        ImpressionLimiter limiter = new ImpressionLimiter();
        // At most 2 impressions of page_ad_result in 400 ms.
        assertTrue(limiter.loadWithIds("page_ad_result", Arrays.asList(400L), Arrays.asList(2)));

        limiter.isAdLoaded("page_ad_result");
        assertFalse(limiter.hasAd("page_ad_result"));
        limiter.isAdLoaded("page_ad_result");
        assertTrue(limiter.hasAd("page_ad_result"));

        Thread.sleep(500);
        assertFalse(limiter.hasAd("page_ad_result"));
    }
}
