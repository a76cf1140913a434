package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsTest {

    @Test
    public void aValuePutSurvivesANewRead() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.init(context);
        Prefs.putLong("install_time", 1234L);
        Prefs.putString("notification_white_list", "a.b,c.d");
        Prefs.putBoolean("request_new", false);

        // init is called again before reading, to show that the values survive it.
        Prefs.init(context);
        assertEquals(1234L, Prefs.getLong("install_time", 0));
        assertEquals("a.b,c.d", Prefs.getString("notification_white_list"));
        assertEquals(false, Prefs.getBoolean("request_new", true));
        // A key that was never put gives back its default.
        assertEquals(7, Prefs.getInt("never_put", 7));
        // The values are kept in the shared preferences file app_prefs.
        assertTrue(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).contains("install_time"));
    }
}
