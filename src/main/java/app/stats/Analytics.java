package app.stats;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Event and crash reports. Each report is one JSON line (key1, key2, content, network, date, time,
 * basic, extend) appended to an app-private file: events to {@link #getLogFileName}, crashes to
 * {@link #getCrashFileName}. app/report/impl/LogReporter uploads and deletes these files; flush()
 * asks the uploader given to init to do so.
 */
public class Analytics {
    private static Application app;
    private static String logUrl = "";
    private static String crashUrl = "";
    private static Runnable uploader;
    /**
     * A single writer thread keeps event lines in the order log was called.
     */
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    /** Before init, reports are dropped. uploader may be null (flush then only keeps the files). */
    public static void init(Application application, String logUploadUrl, String crashUploadUrl, Runnable logUploader) {
        app = application;
        logUrl = logUploadUrl;
        crashUrl = crashUploadUrl;
        uploader = logUploader;
    }

    public static String getLogFileName() { return "analytics_event.log"; }

    public static String getCrashFileName() { return "analytics_crash.log"; }

    public static String getLogUploadUrl() { return logUrl; }

    public static String getCrashUploadUrl() { return crashUrl; }

    public static String getLogSeperator() { return "\n"; }

    /** Reports event name of category with optional data, written off the calling thread. */
    public static void log(final String category, final String name, final JSONObject data) {
        // Events are dropped silently before init or without a category; name may be null.
        if (app == null || category == null) return;
        // The time is taken at the call, so a queued record carries when the event happened, not
        // when it was written.
        final long time = System.currentTimeMillis();
        writer.execute(() -> {
            JSONObject json = newRecord(time);
            JsonUtils.put(json, "key1", category);
            JsonUtils.put(json, "key2", name);
            // A null data leaves "content" out of the record.
            JsonUtils.put(json, "content", data);
            append(getLogFileName(), json);
        });
    }

    /**
     * These aliases all write the same record as log.
     */
    public static void track(String category, String name, JSONObject data) { log(category, name, data); }

    public static void logEvent(String category, String name, JSONObject data) { log(category, name, data); }

    public static void report(String category, String name, JSONObject data) { log(category, name, data); }

    /**
     * Without a name, "key2" is left out of the record.
     */
    public static void track(String category, JSONObject data) { log(category, null, data); }

    public static void track(String category) { log(category, null, null); }

    public static void recordEvent(String category) { track(category); }

    /** Reports how long (ms) the screen or dialog called name was shown, under category "duration". */
    public static void recordDuration(String name, long millis) {
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "duration", millis);
        log("duration", name, data);
    }

    public static void logDuration(String name, long millis) { recordDuration(name, millis); }

    /** Asks the uploader to send the files. */
    public static void flush() {
        if (uploader != null) uploader.run();
    }

    public static void send() { flush(); }

    /** Writes the crash at once, on the calling thread, since the process may end right after. */
    public static void reportException(Throwable throwable) {
        // This bypasses the writer queue. append is synchronized, so the crash line never
        // interleaves with a queued event write.
        if (app == null || throwable == null) return;
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        JSONObject json = newRecord(System.currentTimeMillis());
        JsonUtils.put(json, "crash", trace.toString());
        append(getCrashFileName(), json);
    }

    /** Debug output of config and placement JSON; printed only in debuggable builds. */
    public static void record(String message) {
        if (AndroidVersion.isDebug()) Log.d("Analytics", message);
    }

    public static void onInstall() { track("app", "install", null); }

    public static void onUpgrade(int lastVersion) {
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "last_version", lastVersion);
        track("app", "upgrade", data);
    }

    public static void onNormalLaunch() { track("app", "launch", null); }

    /** The version check ends start-up reporting: send what was written so far. */
    public static void onVersionChecked() { flush(); }

    /**
     * Every record repeats network, date, time and device fields, plus "interface_version" 1.
     */
    private static JSONObject newRecord(long time) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "network", NetworkUtils.getNetworkType(app));
        JsonUtils.put(json, "date", DateUtils2.formatDateTime(time));
        JsonUtils.put(json, "time", time);
        JsonUtils.put(json, "basic", AndroidVersion.getBasicInfo(app));
        JsonUtils.put(json, "extend", AndroidVersion.getExtendInfo());
        JsonUtils.put(json, "interface_version", 1);
        return json;
    }

    /**
     * Synchronized because both the writer thread and the crash path call it.
     */
    private static synchronized void append(String fileName, JSONObject json) {
        // The true flag opens in append mode, so each call adds exactly one line.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), fileName), true)) {
            out.write((json + getLogSeperator()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
