package framework.app.core;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONObject;

import app.stats.Analytics;
import app.stats.JsonUtils;
import app.stats.Prefs;
import cm.logic.alive.AliveAccountSyncService;
import cm.logic.alive.AliveAlarmReceiver;
import cm.logic.alive.AliveJobService;
import cm.logic.alive.AliveWorker;

/**
 * Keep-alive: the wake sources (alarm, job, worker, account sync, static receiver) report here.
 * A wake is recorded and sent to the scene logic as its alarm broadcast, so the scenes check
 * their triggers; refresh keeps every source scheduled.
 */
public class AliveManager {
    /**
     * Null until init. Until then onWake records the wake but sends no broadcast, and refresh does
     * nothing.
     */
    public static Context context;
    /**
     * The application the worker and the account were set up for: once a process (its one
     * application); the alarm re-arms itself.
     */
    private static Context scheduledFor;

    public static void init(Context context) {
        // Keeps the application context where there is one, so a passed Activity is not held by
        // this static field.
        AliveManager.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        refresh();
    }

    public static void onWake(String source, JSONObject extra) {
        Prefs.putLong("alive_last_wake", System.currentTimeMillis());
        Prefs.putString("alive_last_source", source);
        // A count per source: the third wake from "job" sets alive_wake_count_job to 3.
        Prefs.putInt("alive_wake_count_" + source, Prefs.getInt("alive_wake_count_" + source, 0) + 1);
        // Without an extra a fresh object carries the source to the analytics event.
        JSONObject data = extra == null ? new JSONObject() : extra;
        JsonUtils.put(data, "source", source);
        Analytics.log("alive", "wake", data);
        if (context != null) {
            // The action of app.scene.receiver.SystemEventReceiver.getAlarmAction.
            context.sendBroadcast(new Intent("scene_alarm_" + context.getPackageName()).setPackage(context.getPackageName()));
        }
    }

    public static void refresh() {
        if (context == null) {
            return;
        }
        AliveAlarmReceiver.scheduleAlarmIfAbsent(context);
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getPendingJob exists from Android 7 (N). Below it the job is scheduled again on every
        // refresh.
        boolean jobPending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && jobs != null
                && jobs.getPendingJob(AliveJobService.jobId) != null;
        if (!jobPending) {
            AliveJobService.scheduleJob(context);
        }
        // Compared by identity: the worker and the sync account are set up once per application
        // context, while the alarm and the job are checked on each refresh.
        if (scheduledFor != context) {
            scheduledFor = context;
            AliveWorker.startAliveWorker(context);
            AliveAccountSyncService.createSyncAccount(context);
        }
    }
}
