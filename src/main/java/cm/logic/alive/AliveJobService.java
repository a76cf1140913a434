package cm.logic.alive;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import framework.app.core.AliveManager;

/**
 * Periodic JobScheduler job used as another wake source.
 */
public class AliveJobService extends JobService {

    /**
     * 9 * 64 * 1024 = 589824. This is the fixed ID of the single periodic job.
     */
    public static int jobId = 9 * 64 * 1024;

    /**
     * Replaces every job of this app with one persisted periodic job of 15 minutes. All errors are
     * swallowed.
     */
    public static void scheduleJob(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, AliveJobService.class))
                        .setPeriodic(15 * 60 * 1000)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPersisted(true)
                        .build();
                // cancelAll removes every job this app has scheduled, not only this one.
                jobScheduler.cancelAll();
                jobScheduler.schedule(jobInfo);
            }
        } catch (Exception | Error e) {
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        AliveManager.onWake("job",null);
        AliveManager.refresh();
        // Returning false means the work is finished synchronously and the job is not held open.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
