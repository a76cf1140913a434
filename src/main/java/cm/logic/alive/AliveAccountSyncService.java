package cm.logic.alive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import cm.base.R;

import framework.app.core.AliveManager;

/**
 * Service that hands the shared sync adapter's binder to the system sync framework.
 */
public class AliveAccountSyncService extends Service {

    /**
     * One adapter for the whole process. It is created lazily in onCreate, so onBind relies on
     * onCreate having run first.
     */
    public static SyncAdapter syncAdapter; // 同步适配器

    /**
     * Adapter whose only job is to report an "account" wake each time the system runs a sync.
     */
    public class SyncAdapter extends AbstractThreadedSyncAdapter {

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle bundle, String s, ContentProviderClient contentProviderClient, SyncResult syncResult) {
            AliveManager.onWake("account",null);
            AliveManager.refresh();
        }
    }

    /**
     * Registers one account of the configured type and turns on automatic and periodic sync for
     * it. Every failure is swallowed, so callers never see an error.
     */
    public static void createSyncAccount(Context context) {
        try {
            if (context == null || context.getResources() == null) {
                return;
            }
            Resources res = context.getResources();
            String accountName = res.getString(R.string.app_name);
            String accountType = res.getString(R.string.alive_account_type);
            String authority = res.getString(R.string.alive_authority);
            // If any resource string is empty, no account is created and no sync is set up.
            if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountType) || TextUtils.isEmpty(authority)) {
                return;
            }
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            // 检查是否已存在
            Account[] accounts = accountManager.getAccountsByType(accountType);
            // If any account of this type already exists, the method returns without touching its
            // sync settings. The name is not compared.
            if (accounts != null && accounts.length > 0) {
                return;
            }

            Account account = new Account(accountName, accountType);
            // Sync is set up only when this call adds the account. If addAccountExplicitly returns
            // false, nothing is enabled.
            if (accountManager.addAccountExplicitly(account, null, null)) {
                // 同步自动触发
                ContentResolver.setIsSyncable(account, authority, 1);
                ContentResolver.setSyncAutomatically(account, authority, true);
                // The period is given in seconds: 15 * 60 = 900 s.
                ContentResolver.addPeriodicSync(account, authority, new Bundle(), 15 * 60); // 指定同步周期，15分钟
            }
        } catch (Exception | Error e) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This depends on onCreate having already set syncAdapter. Otherwise this line throws a
        // NullPointerException.
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The class lock keeps two service instances from each creating an adapter.
        synchronized (AliveAccountSyncService.class) {
            if (syncAdapter == null) {
                // The application context is used so the static adapter never keeps a reference to
                // this service.
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }
}
