package app.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import app.core2.AppContext;
import app.core.ActivityManagerPatcher;
import app.core.AppBootstrap;
import app.core.AppInfo;
import app.settings.SettingsObserver;
import app.stats.DeviceUtils;
import app.stats.Prefs;

/**
 * Application base that runs setup only in the main process and requires app credentials before
 * bootstrapping.
 */
public abstract class BaseApplication extends Application {
  public static BaseApplication instance;

  @Override public void attachBaseContext(Context context) {

    super.attachBaseContext(context);
    // Prefs are set up before any process check so every process can use them.
    Prefs.init(this);

    // Secondary processes need their own WebView data directory.
    if (!DeviceUtils.isMainProcess(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = DeviceUtils.getProcessName(this);
      WebView.setDataDirectorySuffix(processName);
    }
    // Setup ActivityManagerPatcher if running in main process.
    if (DeviceUtils.isMainProcess(this)) { ActivityManagerPatcher.INSTANCE.install(); }
  }

  @Override public void onCreate() {
    super.onCreate();
    // Keep the singleton instance.
    instance = this;

    // Only initialize main process services.
    if (DeviceUtils.isMainProcess(this)) {
      // Main process initialization
      initMainProcess();
      // Initialize app bootstrap if credentials are provided
      if (AppInfo.isInitialized()) {
        // Bootstrap relies on the credentials set in initMainProcess, which is why that call comes
        // first.
        AppBootstrap.init(this);
        // Settings.
        AppContext.get(SettingsObserver.class).isFlagOn();
      } else {
        // Fails fast in the main process when initMainProcess did not supply all three non-empty
        // credentials.
        throw new RuntimeException(
          "Call the UtilsInit.init() with the correct parameters in your Application's initConfig()");
      }
    }
  }

  /**
   * Runs only in the main process, before the credential check, so implementations must set
   * AppInfo credentials here.
   */
  public abstract void initMainProcess();

  public static BaseApplication getInstance() {
    return instance;
  }
}
