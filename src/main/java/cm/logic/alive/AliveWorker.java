package cm.logic.alive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import framework.app.core.AliveManager;

import java.util.concurrent.TimeUnit;

/**
 * WorkManager periodic worker used as another wake source.
 */
public class AliveWorker extends Worker {

    public AliveWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Cancels all of this app's WorkManager work, not just this worker, and then enqueues a new
     * 15-minute periodic request.
     */
    public static void startAliveWorker(final Context context) {
        try {
            WorkManager.getInstance(context).cancelAllWork();
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AliveWorker.class, 15, TimeUnit.MINUTES).build();
            WorkManager.getInstance(context).enqueue(request);
        } catch (Exception | Error e) {
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        AliveManager.onWake("worker",null);
        AliveManager.refresh();
        // Always reports success, so the periodic schedule keeps running.
        return Result.success();
    }
}
