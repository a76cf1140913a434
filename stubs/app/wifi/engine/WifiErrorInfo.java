// Stand-in for app.wifi.engine.WifiErrorInfo of the outside Wi-Fi security engine (no registry serves
// it): the outcome of one stage of the check.
package app.wifi.engine;

public class WifiErrorInfo {
    public enum Type { AUTH, ARP, CAPTIVE_PORTAL, SSL, DNS }

    public final Type type;
    /** 0 when the stage passed, 1 when it found a risk. */
    public final int errorCode;
    /** 1 when flagged. */
    public final int status;

    public WifiErrorInfo(Type type, boolean risk) {
        this.type = type;
        this.errorCode = risk ? 1 : 0;
        this.status = errorCode;
    }
}
