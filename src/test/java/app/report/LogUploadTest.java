package app.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.AppBootstrap;
import app.net.LoopbackServer;
import app.net.LoopbackApp;
import app.stats.Analytics;
import app.stats.HashUtils;

import com.quameza.app.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** LogReporter's upload of the event log, the app started on a server of the test's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApp.class)
public class LogUploadTest {

    @Before
    public void setUp() {
        LoopbackApp.start();
    }

    @Test
    public void logIsKeptAfterAFailedAnswerAndEmptiedAfterAGoodOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackApp.online();
        LoopbackServer server = LoopbackServer.get();
        String path = AppBootstrap.getLogUrl().substring(server.host().length());
        File log = new File(app.getFilesDir(), Analytics.getLogFileName());
        Analytics.track("upload_test", "event", null);
        Screens.waitUntil(() -> log.exists() && read(log).contains("upload_test"));

        server.answer(path, 500, "busy".getBytes());
        int before = server.received(path).size();
        Analytics.flush();
        Screens.waitUntil(() -> server.received(path).size() > before);
        Thread.sleep(100);
        assertTrue(read(log).contains("upload_test"));

        server.answer(path, 200, HashUtils.encrypt("{\"code\":1}".getBytes(), null));
        Analytics.flush();
        Screens.waitUntil(() -> !log.exists());
        byte[] sent = server.received(path).get(server.received(path).size() - 1);
        String form = new String(HashUtils.decrypt(sent, null), StandardCharsets.UTF_8);
        assertTrue(form.startsWith("data=") && form.contains("upload_test"));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
