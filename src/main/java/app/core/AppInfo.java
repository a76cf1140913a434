package app.core;

import android.text.TextUtils;

/**
 * Holds the app credentials and whether all three were set.
 */
public class AppInfo {
  public static String appId;
  public static String appKey;
  public static String appSecret;
  public static boolean initialized;

  public static String getAppId() {
    return appId;
  }

  public static String getAppKey() {
    return appKey;
  }

  public static String getAppSecret() {
    return appSecret;
  }

  /**
   * Sets the app credentials; they count as initialized only when all three are non-empty.
   * @param id app id
   * @param key app key
   * @param secret app secret
   */
  public static void setCredentials(String id, String key, String secret) {
    appId = id;
    appKey = key;
    appSecret = secret;
    // A single empty or null value marks the credentials as not initialized, which makes
    // BaseApplication throw.
    initialized = !TextUtils.isEmpty(id) && 
      !TextUtils.isEmpty(key) && 
      !TextUtils.isEmpty(secret);
  }

  public static boolean isInitialized() {
    return initialized;
  }
}
