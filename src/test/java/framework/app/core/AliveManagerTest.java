package framework.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import app.stats.Prefs;
import cm.logic.alive.AliveAccountSyncService;
import cm.logic.alive.AliveAlarmReceiver;
import cm.logic.alive.AliveJobService;
import cm.logic.alive.AliveStaticReceiver;
import cm.logic.alive.AliveWorker;

@RunWith(RobolectricTestRunner.class)
public class AliveManagerTest {

    @Test
    public void everyWakeSourceReachesAliveManagerAndRefreshSchedulesAlarmJobAndSync() {
        // The application is created before the test, so its start has already scheduled the
        // alarm, the job, the account and the sync.
        Application app = RuntimeEnvironment.getApplication();
        // HApplication's start set the sources up
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(AliveJobService.jobId));
        String type = app.getString(cm.base.R.string.alive_account_type);
        Account[] accounts = AccountManager.get(app).getAccountsByType(type);
        assertEquals(1, accounts.length);
        // 1 means sync is on for this account and authority.
        assertEquals(1, ContentResolver.getIsSyncable(accounts[0], app.getString(cm.base.R.string.alive_authority)));

        new AliveStaticReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new AliveAlarmReceiver().onReceive(app, new Intent(app, AliveAlarmReceiver.class));
        Robolectric.setupService(AliveJobService.class).onStartJob(null);
        // The worker parameters are built by hand, with a run attempt count of 1.
        new AliveWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, null, null, null, null, null)).doWork();
        // The service is created first; the adapter is read from its static field only after that.
        Robolectric.setupService(AliveAccountSyncService.class);
        AliveAccountSyncService.syncAdapter.onPerformSync(accounts[0], new Bundle(), null, null, new SyncResult());

        // Each source counts exactly once, so the setup at start does not itself count as a wake.
        for (String source : new String[]{"static", "alarm", "job", "worker", "account"}) {
            assertEquals(source, 1, Prefs.getInt("alive_wake_count_" + source, 0));
        }
        // each wake asks the scene logic to check its triggers
        Intent last = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        // The action carries the package name.
        assertEquals("scene_alarm_" + app.getPackageName(), last.getAction());
    }
}
