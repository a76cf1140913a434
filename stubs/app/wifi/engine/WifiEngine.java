// Stand-in for app.wifi.engine.WifiEngine of the outside Wi-Fi security engine (no registry serves it):
// checks the current Wi-Fi connection from the state WifiManager and ConnectivityManager report, with
// no network traffic of its own. Stages: 1 authentication (open or WEP network is a risk), 2 ARP (the
// default gateway must lie in the link's own subnet), 3 captive portal, 4 SSL (the system's HTTPS
// validation of the network did not pass), 5 DNS (no DNS server, or plain DNS to outside servers on an
// open network). start() runs the check for the listener added last.
package app.wifi.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class WifiEngine {
    private static final int ERROR_NO_WIFI = 6;

    private final Context context;
    private volatile Object currentRun;
    private WifiListener listener;

    private WifiEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(WifiListener listener) {
        this.listener = listener;
    }

    public void start() {
        WifiListener listener = this.listener;
        if (listener == null) return;
        Object run = new Object();
        currentRun = run;
        new Thread(() -> check(run, listener), "wifi-check").start();
    }

    public void cancel() {
        currentRun = null;
    }

    private void check(Object run, WifiListener listener) {
        listener.onStart();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            listener.onError(ERROR_NO_WIFI);
            listener.onFinish();
            return;
        }
        LinkProperties lp = cm.getLinkProperties(network);
        WifiInfo wifi = wm.getConnectionInfo();
        boolean open = isOpen(wm, wifi);
        List<WifiErrorInfo> infos = new ArrayList<>();
        infos.add(new WifiErrorInfo(WifiErrorInfo.Type.AUTH, open || isWep(wm, wifi)));
        infos.add(new WifiErrorInfo(WifiErrorInfo.Type.ARP, lp != null && gatewayOutsideSubnet(lp)));
        infos.add(new WifiErrorInfo(WifiErrorInfo.Type.CAPTIVE_PORTAL,
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)));
        infos.add(new WifiErrorInfo(WifiErrorInfo.Type.SSL,
                !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)));
        infos.add(new WifiErrorInfo(WifiErrorInfo.Type.DNS, lp != null && dnsRisk(lp, open)));
        for (int i = 0; i < infos.size(); i++) {
            if (currentRun != run) break;
            listener.onItem(i + 1, (i + 1) * 100 / infos.size(), infos.get(i));
        }
        if (currentRun == run) listener.onComplete(new ItemGroup(wifi == null ? null : wifi.getSSID(), infos));
        listener.onFinish();
    }

    /** Security from WifiInfo (API 31+) or else from the scan result of the connected access point. */
    private static boolean isOpen(WifiManager wm, WifiInfo wifi) {
        if (wifi != null && Build.VERSION.SDK_INT >= 31 && wifi.getCurrentSecurityType() != -1) {
            return wifi.getCurrentSecurityType() == WifiInfo.SECURITY_TYPE_OPEN;
        }
        String caps = capabilities(wm, wifi);
        return caps != null && !caps.matches(".*(WEP|WPA|RSN|SAE|PSK|EAP|OWE).*");
    }

    private static boolean isWep(WifiManager wm, WifiInfo wifi) {
        if (wifi != null && Build.VERSION.SDK_INT >= 31 && wifi.getCurrentSecurityType() != -1) {
            return wifi.getCurrentSecurityType() == WifiInfo.SECURITY_TYPE_WEP;
        }
        String caps = capabilities(wm, wifi);
        return caps != null && caps.contains("WEP");
    }

    private static String capabilities(WifiManager wm, WifiInfo wifi) {
        if (wifi == null) return null;
        try {
            List<ScanResult> results = wm.getScanResults();
            if (results == null) return null; // no scan has run yet
            for (ScanResult r : results) {
                if ((r.BSSID != null && r.BSSID.equalsIgnoreCase(wifi.getBSSID()))
                        || ("\"" + r.SSID + "\"").equals(wifi.getSSID())) {
                    return r.capabilities;
                }
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    private static boolean gatewayOutsideSubnet(LinkProperties lp) {
        for (RouteInfo route : lp.getRoutes()) {
            InetAddress gateway = route.getGateway();
            if (!route.isDefaultRoute() || gateway == null || gateway.isAnyLocalAddress()
                    || gateway.isLinkLocalAddress()) continue;
            boolean inSubnet = false;
            for (LinkAddress address : lp.getLinkAddresses()) {
                inSubnet |= samePrefix(address.getAddress(), gateway, address.getPrefixLength());
            }
            if (!inSubnet) return true;
        }
        return false;
    }

    private static boolean samePrefix(InetAddress a, InetAddress b, int prefixLength) {
        byte[] x = a.getAddress();
        byte[] y = b.getAddress();
        if (x.length != y.length) return false;
        for (int bit = 0; bit < prefixLength; bit++) {
            int mask = 0x80 >> (bit % 8);
            if ((x[bit / 8] & mask) != (y[bit / 8] & mask)) return false;
        }
        return true;
    }

    private static boolean dnsRisk(LinkProperties lp, boolean open) {
        if (lp.getDnsServers().isEmpty()) return true;
        if (lp.isPrivateDnsActive() || !open) return false;
        for (InetAddress dns : lp.getDnsServers()) {
            if (!dns.isSiteLocalAddress() && !dns.isLinkLocalAddress() && !dns.isLoopbackAddress()) return true;
        }
        return false;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public WifiEngine build() {
            return new WifiEngine(context);
        }
    }
}
