// Stand-in for app.wifi.engine.WifiListener of the outside Wi-Fi security engine (no registry serves it).
package app.wifi.engine;

public interface WifiListener {
    void onStart();

    /** bizId: 1 authentication, 2 ARP (gateway), 3 captive portal, 4 SSL, 5 DNS; progress in percent. */
    void onItem(int bizId, int progress, WifiErrorInfo error);

    void onFinish();

    /** 6: not connected to a Wi-Fi network. */
    void onError(int code);

    void onComplete(ItemGroup group);

    void onPath(String path);
}
