package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cleaner.type.CleanCategory;
import app.core.AppBootstrap;
import app.locator.ServiceLocator;
import app.report.event.CleanReporter;
import app.stats.Analytics;
import app.stats.HashUtils;
import app.stats.NetworkUtils;
import app.task.ReportListener;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * LogReporter uploads the event log, as Analytics.flush asks it, to a server of the test's own on
 * the loopback address (the host ServerConfig gives is never reached).
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    private HttpServer server;
    private final BlockingQueue<String> uploads = new ArrayBlockingQueue<>(4);
    private volatile int status;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void logIsKeptAfterAFailedUploadAndRemovedAfterAnAcceptedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            uploads.add(new String(HashUtils.decrypt(readAll(exchange.getRequestBody()), null)));
            byte[] answer = HashUtils.encrypt("{\"code\":1}".getBytes(), null);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        NetworkUtils.setAppId("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
        Analytics.init(app, AppBootstrap.getLogUrl(), AppBootstrap.getCrashLogUrl(),
                () -> ServiceLocator.get(ReportListener.class).onFinish());
        File log = new File(app.getFilesDir(), Analytics.getLogFileName());

        CleanReporter.reportOpen("main", CleanCategory.JUNK_CLEAN);
        for (int i = 0; i < 100 && !(log.exists() && read(log).contains("junk_clean")); i++) Thread.sleep(20);

        status = 500;
        Analytics.flush();
        assertTrue(uploads.poll(10, TimeUnit.SECONDS).contains(CleanCategory.JUNK_CLEAN.getLabel()));
        Thread.sleep(200);
        assertTrue("a failed upload keeps the log", log.exists());

        status = 200;
        Analytics.flush();
        assertTrue(uploads.poll(10, TimeUnit.SECONDS).startsWith("data="));
        for (int i = 0; i < 100 && log.exists(); i++) Thread.sleep(20);
        assertFalse("an accepted upload empties the log", log.exists());
        assertEquals(0, uploads.size());
    }

    private static String read(File file) throws java.io.IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
