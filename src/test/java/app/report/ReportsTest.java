package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cleaner.type.CleanCategory;
import app.report.event.CleanReporter;
import app.session2.SessionActivity;
import app.stats.Analytics;
import app.stats.Prefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportsTest {
    /**
     * An empty subclass gives the session log a class name that belongs only to this test, so
     * lineWith can pick out this test's own line.
     */
    public static class Screen extends SessionActivity {}

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so both are set up again before every
        // test.
        Prefs.init(app);
        Analytics.init(app, "", "", null);
    }

    /** The first line of the file that contains text, waiting for the writer thread. */
    private String lineWith(String file, String text) throws Exception {
        File f = new File(app.getFilesDir(), file);
        // Tries up to 100 times, 20 ms apart (about 2 s), because the writer thread may not yet
        // have created or filled the file.
        for (int i = 0; i < 100; i++, Thread.sleep(20)) {
            if (!f.exists()) continue;
            for (String line : Files.readAllLines(f.toPath())) if (line.contains(text)) return line;
        }
        throw new AssertionError("no line with " + text + " in " + file);
    }

    @Test
    public void screenReportLandsInTheLocalLogWithItsFields() throws Exception {
        CleanReporter.reportOpen("notification", CleanCategory.JUNK_CLEAN);
        // The report is written off this thread, so it is read back through lineWith.
        JSONObject line = new JSONObject(lineWith(Analytics.getLogFileName(), "\"function\""));
        assertEquals("start", line.getString("key2"));
        assertEquals("notification", line.getJSONObject("content").getString("from"));
        assertEquals(CleanCategory.JUNK_CLEAN.getLabel(), line.getJSONObject("content").getString("type"));
        assertTrue(line.has("time") && line.has("basic") && line.has("network"));
    }

    @Test
    public void sessionDurationIsRecordedWhenTheScreenStops() throws Exception {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).create().start().resume();
        // A short gap between resume and stop keeps the recorded duration above zero.
        Thread.sleep(5);
        screen.pause().stop();
        JSONObject line = new JSONObject(lineWith(Analytics.getLogFileName(), Screen.class.getName()));
        assertEquals("duration", line.getString("key1"));
        assertTrue(line.getJSONObject("content").getLong("duration") > 0);
    }

    @Test
    public void crashIsWrittenToTheCrashFile() throws Exception {
        Analytics.reportException(new IllegalStateException("boom"));
        assertTrue(lineWith(Analytics.getCrashFileName(), "boom").contains("IllegalStateException"));
    }
}
