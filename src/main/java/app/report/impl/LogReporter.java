/*
 * Collects analytics events and crash traces into two append-only files in the app's files
 * directory and uploads each file to its own URL. onReport and onError build a JSON record with
 * network, date, time, ab_test and device info inside a callback handed to the TaskExecutor, then
 * append it through writeLog; onFinish uploads both files through uploadLogs. Type 4096 selects
 * the event file, lock and URL, and any other type selects the crash ones. A per-type monitor
 * together with a file lock stops writes and uploads of the same file from overlapping. A file is
 * deleted after the server replies with code 1.
 */
package app.report.impl;

import android.os.Message;
import android.text.TextUtils;

import app.locator.ServiceLocator;
import app.task.CallbackUtils;
import app.task.HttpResponse;
import app.task.MessageCallback;
import app.task.NetTask;
import app.task.ReportListener;
import app.task.RequestFactory;
import app.task.TaskExecutor;
import app.stats.AndroidVersion;
import app.stats.Analytics;
import app.stats.DateUtils2;
import app.stats.FileUtils;
import app.stats.JsonUtils;
import app.stats.NetworkUtils;
import app.stats.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogReporter implements ReportListener {
    public TaskExecutor taskRunner = null;
    public RequestFactory httpClient = null;
    /**
     * eventLock guards the event file and crashLock the crash file; writeLog and uploadLogs both
     * take them, so within this process a file is never appended to while it is being read for
     * upload.
     */
    public Object eventLock = new Object();
    public Object crashLock = new Object();

    public LogReporter() {
        init();
    }

    @Override
    public void onReport(final String key1, final String key2, final JSONObject content) {
        // Events without key1 are dropped; key2 and content may be empty or null.
        if (TextUtils.isEmpty(key1)) {
            return;
        }

        // The record is built and written in onStart, which runs when the executor runs the
        // attached callback; with TaskDispatcher that is a pool thread, so the file I/O stays off
        // the caller's thread.
        taskRunner.attach(new MessageCallback() {
            @Override
            public void onStart() {
                JSONObject json = new JSONObject();
                JsonUtils.put(json, "key1", key1);
                JsonUtils.put(json, "key2", key2);
                JsonUtils.put(json, "content", content);
                JsonUtils.put(json, "network", NetworkUtils.getNetworkType(ServiceLocator.getContext()));
                JsonUtils.put(json, "date", DateUtils2.formatDateTime(System.currentTimeMillis()));
                // "time" holds raw epoch milliseconds from a second clock read, next to the
                // formatted "date".
                JsonUtils.put(json, "time", System.currentTimeMillis());
                JsonUtils.put(json, "ab_test", ServiceLocator.getService(NetTask.class).getName());
                JsonUtils.put(json, "basic", AndroidVersion.getBasicInfo(ServiceLocator.getContext()));
                JsonUtils.put(json, "extend", AndroidVersion.getExtendInfo());
                JsonUtils.put(json, "interface_version", 1);

                // Type 4096 appends the record to the event log.
                writeLog(4096, json.toString());
            }

            @Override
            public void onMessage(Message msg) {
                CallbackUtils.sendCallback(this, msg);
            }

            @Override
            public void onComplete() {
                CallbackUtils.cancelCallback(this);
            }
        });
    }

    @Override
    public void onError(final Throwable throwable) {
        if (null == throwable) {
            return;
        }

        taskRunner.attach(new MessageCallback() {
            @Override
            public void onStart() {
                StringBuffer sb = new StringBuffer();
                // The crash text is the throwable's string and every stack frame, followed by the
                // same for each cause in turn.
                appendTrace(sb, throwable);

                JSONObject json = new JSONObject();
                JsonUtils.put(json, "crash", sb.toString());
                JsonUtils.put(json, "network", NetworkUtils.getNetworkType(ServiceLocator.getContext()));
                JsonUtils.put(json, "date", DateUtils2.formatDateTime(System.currentTimeMillis()));
                JsonUtils.put(json, "time", System.currentTimeMillis());
                JsonUtils.put(json, "ab_test", ServiceLocator.getService(NetTask.class).getName());
                JsonUtils.put(json, "basic", AndroidVersion.getBasicInfo(ServiceLocator.getContext()));
                JsonUtils.put(json, "extend", AndroidVersion.getExtendInfo());
                JsonUtils.put(json, "interface_version", 1);

                // 4097 is not 4096, so this appends to the crash log.
                writeLog(4097, json.toString());
            }

            @Override
            public void onMessage(Message msg) {
                CallbackUtils.sendCallback(this, msg);
            }

            @Override
            public void onComplete() {
                CallbackUtils.cancelCallback(this);
            }
        });
    }

    @Override
    public void onFinish() {
        taskRunner.attach(new MessageCallback() {
            @Override
            public void onStart() {
                // Both uploads run one after the other in the same onStart, events first.
                uploadLogs(4096);
                uploadLogs(4097);
            }

            @Override
            public void onMessage(Message msg) {
                CallbackUtils.sendCallback(this, msg);
            }

            @Override
            public void onComplete() {
                CallbackUtils.cancelCallback(this);
            }
        });
    }

    public final void init() {
        // Both services are looked up once at construction, so they must be registered in
        // ServiceLocator before a LogReporter is built, or later calls on these fields fail with a
        // NullPointerException.
        taskRunner = ServiceLocator.getService(TaskExecutor.class);
        httpClient = ServiceLocator.getService(RequestFactory.class);
    }

    // type 4096 selects the event log, any other value the crash log
    public final void uploadLogs(int type) {
        // Without a files directory there is no log path, so nothing is uploaded.
        if (null == ServiceLocator.getContext().getFilesDir()) {
            return;
        }

        // The path is the files directory joined with the file name for this type; if no record
        // has been written for the type, the file does not exist and the method returns.
        String log_path = FileUtils.joinPath(ServiceLocator.getContext().getFilesDir().getAbsolutePath(), 4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName());
        if (false == FileUtils.exists2(log_path)) {
            return;
        }

        // A file over 10,000,000 as reported by FileUtils.getFileSize is deleted unsent rather
        // than read whole into memory.
        if (FileUtils.getFileSize(log_path) > 10 * 1000 * 1000) {
            ServiceLocator.getContext().deleteFile(4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName());
            return;
        }

        // When offline the file is kept for a later call.
        if (false == NetworkUtils.isNetworkAvailable(ServiceLocator.getContext())) {
            return;
        }

        // The last successful send time is stored per type under a key such as
        // "send_log_time_4096", and is 0 when the type has never been sent.
        long last_time = Prefs.getLong("send_log_time_" + type, 0);
        long current_time = System.currentTimeMillis();
        long delta_second = current_time - last_time;

        // Uploads of a type are spaced at least 60 * 1000 = 60,000 ms apart; a success at t =
        // 100,000 blocks sends until t = 160,000. Only a reply with code 1 updates this time, so a
        // failed upload does not delay the next attempt.
        if (delta_second < 60 * 1000) {
            return;
        }

        Object lock_obj;
        lock_obj = 4096 == type ? eventLock : crashLock;

        // Same monitor as writeLog for this type; the FileLock taken next covers other processes.
        synchronized (lock_obj) {
            RandomAccessFile file = null;
            FileLock lock = null;
            ByteArrayOutputStream os = null;

            try {
                file = new RandomAccessFile(FileUtils.joinPath(ServiceLocator.getContext().getFilesDir().getAbsolutePath(), 4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName()), "rw");
                // lock() blocks until an exclusive lock on the whole file is granted.
                lock = file.getChannel().lock();

                byte[] buffer = new byte[4096];
                int length = 0;

                os = new ByteArrayOutputStream();

                // The file is read into memory in 4096-byte chunks; os.toString decodes it with
                // the platform default charset.
                while (-1 != (length = file.read(buffer))) {
                    os.write(buffer, 0, length);
                }

                Map<String, String> params = new HashMap<String, String>();
                // The whole file goes out as the single "data" parameter.
                params.put("data", os.toString());

                HttpResponse response = this.httpClient.createRequest(4096 == type ? Analytics.getLogUploadUrl() : Analytics.getCrashUploadUrl(), params, null);		///<< It's sync.
                if (null == response) {
                    return;
                }

                if (false == response.isSuccess()) {
                    String msg = response.getBody();

                    // A failure body mentioning OutOfMemory drops the file so the same oversized
                    // log is not sent again; any other failure keeps the file for a later attempt.
                    if (!TextUtils.isEmpty(msg) && msg.contains("OutOfMemory")) {
                        ServiceLocator.getContext().deleteFile(4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName());
                    }

                    return;
                }

                JSONObject json = null;

                try {
                    // A reply that is not JSON leaves both the file and the send time untouched.
                    json = new JSONObject(new String(response.getBytes()));
                }
                catch (Exception e) {
                    e.printStackTrace();

                    return;
                }

                // A missing code reads as -1. Only 1 counts as accepted, which records the send
                // time and deletes the file; any other code keeps the file.
                int code = JsonUtils.getInteger(json, "code", -1);
                if (1 == code) {
                    Prefs.putLong("send_log_time_" + type, current_time);
                    ServiceLocator.getContext().deleteFile(4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName());
                }
            }
            catch (OutOfMemoryError e) {
                // Running out of memory while buffering or sending also discards the file.
                ServiceLocator.getContext().deleteFile(4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // The lock is released before the file is closed, and each cleanup step has its
                // own try so one failure does not skip the others.
                try {
                    if (null != lock) {
                        lock.release();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (null != file) {
                        file.close();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (null != os) {
                        os.close();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends one record plus the separator to the file for the given type.
     */
    public final void writeLog(int type, String content) {
        // Empty content writes nothing, so no bare separator is left in the file.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Object lock_obj;
        lock_obj = 4096 == type ? eventLock : crashLock;

        synchronized (lock_obj) {
            RandomAccessFile file = null;
            FileLock lock = null;

            try {
                // "rw" mode creates the file when it does not exist yet.
                file = new RandomAccessFile(FileUtils.joinPath(ServiceLocator.getContext().getFilesDir().getAbsolutePath(), 4096 == type ? Analytics.getLogFileName() : Analytics.getCrashFileName()), "rw");
                lock = file.getChannel().lock();
                // Seeking to the current length makes this an append. Each record ends with
                // Analytics.getLogSeperator(), which is what divides records in the uploaded data.
                file.seek(file.length());
                file.write((content + Analytics.getLogSeperator()).getBytes());
            }
            catch (Exception e) {
                // On error the message is printed and the record is lost; the caller is not told.
                e.printStackTrace();
            }
            finally {
                try {
                    if (null != lock) {
                        lock.release();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (null != file) {
                        file.close();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void appendTrace(StringBuffer buffer, Throwable e) {
        // A null buffer or throwable adds nothing.
        if (null == buffer || null == e) {
            return;
        }

        // The exception text and its frames are appended with no separator between them.
        buffer.append(e.toString());

        StackTraceElement[] stack_traces = e.getStackTrace();

        for (StackTraceElement stack_trace : stack_traces) {
            buffer.append(stack_trace.toString());
        }

        Throwable throwable = e.getCause();

        if (null == throwable) {
            return;
        }

        // The recursion walks the cause chain until getCause returns null.
        appendTrace(buffer, throwable);
    }
}
