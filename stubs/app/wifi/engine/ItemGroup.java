// Stand-in for app.wifi.engine.ItemGroup of the outside Wi-Fi security engine (no registry serves it):
// the checked network (its SSID as WifiInfo gives it) and the outcome of each stage.
package app.wifi.engine;

import java.util.List;

public class ItemGroup {
    public final String name;
    public final List<WifiErrorInfo> infos;

    public ItemGroup(String name, List<WifiErrorInfo> infos) {
        this.name = name;
        this.infos = infos;
    }
}
