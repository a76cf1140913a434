/*
 * Starts the app's shared services. init derives per-package endpoint paths and hands the AppInfo
 * credentials to the stats helpers. It then starts analytics, service lookup, app context,
 * mediation, push identity and connectivity monitoring, and registers one broadcast receiver. The
 * receiver turns screen, power, connectivity and package broadcasts into analytics events and
 * flushes after each one. BaseApplication calls init in the main process, and only after AppInfo
 * reports the credentials as set.
 */
package app.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import ads.mediation.MediationManager;
import app.session.SessionObserver;
import app.stats.AndroidVersion;
import app.stats.Analytics;
import app.stats.AppVersionTracker;
import app.stats.HashUtils;
import app.stats.NetworkUtils;
import app.locator.ServiceLocator;
import app.task.ReportListener;
import app.runtime.ConnectivityMonitor;
import app.runtime.Initializer;
import app.core2.AppContext;

public class AppBootstrap {
  /**
   * These stay null until init runs, so the URL getters pass null paths to buildUrl if they are
   * called earlier.
   */
  public static String configPath;
  public static String logPath;
  public static String crashPath;

  public static String getConfigUrl() {
    return NetworkUtils.buildUrl("conf", configPath);
  }

  public static String getCrashLogUrl() {
    return NetworkUtils.buildUrl("log", crashPath);
  }

  public static String getLogUrl() {
    return NetworkUtils.buildUrl("log", logPath);
  }

  public static void init(Application app) {
    if (app == null) { return; }

    String packageName = app.getPackageName();
    // Each path ends with the package name, so "com.example.app" gives
    // "/api/v8/config/com.example.app".
    configPath = "/api/v8/config/" + packageName;
    logPath = "/api/v8/log/" + packageName;
    crashPath = "/api/v8/crash/" + packageName;

    // The paths must be set before Analytics.init, which takes URLs built from them. Its callback
    // looks up ReportListener only when it fires, not during init.
    AndroidVersion.setSecret(app, AppInfo.getAppSecret());
    NetworkUtils.setAppId(AppInfo.getAppId());
    HashUtils.setKey(AppInfo.getAppKey());

    // Analytics.flush hands on to LogReporter, which uploads the log and crash files.
    Analytics.init(app, getLogUrl(), getCrashLogUrl(), () -> ServiceLocator.get(ReportListener.class).onFinish());
    Initializer.start();
    ServiceLocator.setContext(app);
    AppContext.init(app);
    MediationManager.initialize(app);

    // Both push requests finish asynchronously, so init can return before the id or the token is
    // known.
    PushIdentity.init(app);
    AppVersionTracker.checkVersion(app);

    ConnectivityMonitor.attach(app);
    // Registration comes last, and it returns false if a receiver already exists, so a repeated
    // init does not register a second one.
    registerScreenReceiver(app);
  }

  public static BroadcastReceiver screenReceiver;

  public static boolean registerScreenReceiver(Context context) {
    // The static field is the once-only guard. It is assigned before registering, so it stays set
    // even if registerReceiver throws.
    if (context == null || screenReceiver != null) { return false; }

    screenReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        // Every handled action tracks one event with null properties and then flushes.
        // User-present and connectivity broadcasts also call SessionObserver.updateState(false)
        // before tracking.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
          Analytics.track("screen_on", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
          Analytics.track("screen_off", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
          AppContext.get(SessionObserver.class).updateState(false);
          Analytics.track("user_present", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
          Analytics.track("power_connected", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
          Analytics.track("power_disconnected", null);
          Analytics.flush();
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
          AppContext.get(SessionObserver.class).updateState(false);
          Analytics.track("connectivity_action", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
          Analytics.track("app_install", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
          Analytics.track("app_uninstall", null);
          Analytics.flush();
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
          Analytics.track("app_update", null);
          Analytics.flush();
        }
      }
    };

    try {
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      filter.addAction(Intent.ACTION_USER_PRESENT);
      filter.addAction(Intent.ACTION_POWER_CONNECTED);
      filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      // This filter has no data scheme, so it matches the six broadcasts that carry no data.
      context.registerReceiver(screenReceiver, filter);

      // Package broadcasts carry package data, so they need a second registration with that scheme.
      filter.addAction(Intent.ACTION_PACKAGE_ADDED);
      filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
      // Once a scheme is set, the filter matches only intents that carry package data, so the six
      // earlier actions do not match this second registration.
      filter.addDataScheme("package");
      context.registerReceiver(screenReceiver, filter);
    } catch (Exception | Error ignored) {
    }

    // Returns true whenever the receiver object was created, whether or not the registerReceiver
    // calls succeeded.
    return true;
  }
}
