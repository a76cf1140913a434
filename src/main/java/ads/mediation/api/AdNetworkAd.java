/*
 * One configured network ad unit: price, platform, format, banner size, resolved id, and lookup of
 * nested units by id.
 */
package ads.mediation.api;

import app.services2.BaseComponent;
import app.task.JsonPayload;

public interface AdNetworkAd extends BaseComponent, JsonPayload {
    AdNetworkAd findAd(String str);

    String getBannerSize();

    double getPrice();

    String getPlatform();

    String getFormat();

    String getPricePrecision();

    String getNetworkAdId();
}
