package app.net;

import app.core.AppInfo;

/**
 * The server host, app key and channel that the application gives at start. They are the
 * credentials that AppInfo checks and that the endpoint URLs are built from.
 */
public class ServerConfig {
  public static String host;
  public static String appKey;
  public static String channel;

  public static void init(String host, String appKey, String channel) {
    ServerConfig.host = host;
    ServerConfig.appKey = appKey;
    ServerConfig.channel = channel;
    AppInfo.setCredentials(host, appKey, channel);
  }
}
