/*
 * Turns system broadcasts and call-state changes into named actions for the EventHandler service.
 * registerReceivers attaches the one shared instance to three filters (screen, power, connectivity
 * and home key; package install, removal and update; and this app's own alarm action) and starts a
 * phone-state listener. onReceive checks the alarm action first, then maps each system action to
 * an action name, adding the package name in a bundle for package events. Some actions are
 * filtered or delayed: replacing installs and removals, non-home dialog closes and the first
 * connectivity broadcast are dropped, and unlock and call-end fire after a 2000 ms delay.
 */
package app.scene.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.locator.ServiceLocator;
import app.task.TimerController;
import app.services.ServiceRegistry;
import app.event.EventHandler;
import app.stats.AppUtils;
import app.lifecycle.PackageHelper;

/**
 * 监听安装卸载，系统广播及定时器广播
 */
public class SystemEventReceiver extends BroadcastReceiver {

    /**
     * Per-instance flag that swallows the first connectivity broadcast, which arrives right after
     * registration rather than on a real change.
     */
    public boolean ignoreConnectivity = true;

    /**
     * Shared instance so all three registrations and the connectivity flag use one receiver.
     */
    public static SystemEventReceiver instance = new SystemEventReceiver();

    public static PhoneStateListener phoneStateListener = new PhoneStateListener(){
        public int lastCallState;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Fires only on the change from state 2 to state 0; the timer waits 2000 ms before
            // reporting call_end.
            if(this.lastCallState == 2 && state == 0) {
                ServiceLocator.create(TimerController.class).start(2000L, 0L, (l) -> {
                    EventHandler eventHandlerService = ServiceRegistry.get(EventHandler.class);
                    eventHandlerService.onAction("call_end");
                });
            }

            // Remembered so the next callback can detect that transition; it starts at 0.
            this.lastCallState = state;
        }
    };

    public static void registerReceivers(Context context){
        IntentFilter sysIntentFilter = new IntentFilter();
        sysIntentFilter.addAction("android.intent.action.SCREEN_ON");
        sysIntentFilter.addAction("android.intent.action.SCREEN_OFF");
        sysIntentFilter.addAction("android.intent.action.USER_PRESENT");
        sysIntentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        sysIntentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        sysIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        sysIntentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        try {
            // Each registration has its own try block so a failure in one filter does not stop the
            // others.
            context.registerReceiver(instance, sysIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter pkgIntentFilter = new IntentFilter();
        pkgIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        pkgIntentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        pkgIntentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        pkgIntentFilter.addDataScheme("package");

        try {
            context.registerReceiver(instance, pkgIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter timerFilter = new IntentFilter();
        // Must produce the same string that onReceive compares against, so both use
        // getAlarmAction.
        String action = getAlarmAction(context);
        timerFilter.addAction(action);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The alarm action is private to this app, so on API 33 and later it is registered
                // as not exported; the system filters above are registered without a flag.
                context.registerReceiver(instance, timerFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(instance, timerFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Call-state tracking is optional: a missing service or permission failure is printed
            // and registration still completes.
            TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneStateListener, 32);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the package: prefix, for example package:a.b gives a.b, or an empty
     * string when the intent has no such data.
     */
    public final String getPackageNameFromIntent(Intent intent){
        String intentDataString = intent.getDataString();
        if(!TextUtils.isEmpty(intentDataString) && intentDataString.contains("package:")) {
            int index = intentDataString.indexOf("package:");
            if(index == -1) {
                return "";
            } else {
                String pkgName = intentDataString.substring(index + "package:".length());
                return pkgName;
            }
        } else {
            return "";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        EventHandler eventHandlerService = ServiceRegistry.get(EventHandler.class);
        // The alarm action is tested before the switch because its string depends on the package
        // name and cannot be a case label.
        if (TextUtils.equals(action, getAlarmAction(context))){
            eventHandlerService.onFinish();
            eventHandlerService.onAction("alarm");
        }else {
            // The package name is read for every system action, so non-package events get an empty
            // name that is never used.
            String pkgName = this.getPackageNameFromIntent(intent);
            Bundle pkgBundle = new Bundle();
            pkgBundle.putString("key_package", pkgName);
            switch(action) {
                case "android.intent.action.PACKAGE_ADDED":
                    // An update also sends a replacing removal and an add before PACKAGE_REPLACED,
                    // so those are skipped and only app_update is reported.
                    if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) break;
                    PackageHelper.onPackageInstalled(context, pkgName);
                    eventHandlerService.onActionData("app_install", pkgBundle);
                    break;
                case "android.intent.action.PACKAGE_REMOVED":
                    if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) break;
                    eventHandlerService.onActionData("app_uninstall", pkgBundle);
                    break;
                case "android.intent.action.PACKAGE_REPLACED":
                    eventHandlerService.onActionData("app_update", pkgBundle);
                    break;
                case "android.intent.action.ACTION_POWER_CONNECTED":
                    eventHandlerService.onAction("charge_start");
                    break;
                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                    eventHandlerService.onAction("charge_end");
                    break;
                case "android.intent.action.CLOSE_SYSTEM_DIALOGS":
                    // Dialog-close broadcasts also come from other causes, so only the homekey
                    // reason counts as a home press.
                    if (!"homekey".equals(intent.getStringExtra("reason"))) break;
                    eventHandlerService.onAction("home");
                    break;
                case "android.net.conn.CONNECTIVITY_CHANGE":
                    // 注册时收到的第一次广播忽略
                    if(this.ignoreConnectivity) {
                        this.ignoreConnectivity = false;
                        return;
                    }

                    try {
                        // 999 matches no network type, so a broadcast without networkType never
                        // triggers wifi or mobile.
                        int prevNetType = intent.getIntExtra("networkType", 999);
                        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if(connMgr == null) {
                            return;
                        }

                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        if(networkInfo == null) {
                            return;
                        }

                        // An event is sent only when the active network has the same type as the
                        // one in the broadcast; other combinations are ignored.
                        if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI && prevNetType == ConnectivityManager.TYPE_WIFI) {
                            eventHandlerService.onAction("wifi");
                        } else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && prevNetType == ConnectivityManager.TYPE_MOBILE) {
                            eventHandlerService.onAction("mobile");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "android.intent.action.USER_PRESENT":
                    (new Handler()).postDelayed(() -> eventHandlerService.onAction("unlock"), 2000L);
                    break;
                case "android.intent.action.SCREEN_OFF":
                    eventHandlerService.onAction("screen_off");
                    break;
                case "android.intent.action.SCREEN_ON":
                    eventHandlerService.onAction("screen_on");
            }
        }

    }

    public static String getAlarmAction(Context context) {
        // Adding the app's package name keeps the alarm action unique to this app when several
        // apps share this code.
        return "scene_alarm_" + AppUtils.getCurrentPackageName(context);
    }
}
