/*
 * Model of one network ad unit parsed from JSON, which can hold further units in bidder and
 * waterfall lists. setJson fills the scalar fields, builds both lists as AdNetworkAd elements
 * through JsonUtils.fillFromArray, and registers the unit's impression limits with the AdLoader2
 * service under its id. findAd then searches those lists, bidders before waterfall, by the id each
 * child reports from getNetworkAdId. On supported Android versions that id can be resolved per
 * platform from the ad format.
 */
package ads.mediation.model;

import android.text.TextUtils;

import ad.network.AdmobHelper;
import ad.network.BigoHelper;
import ad.network.FacebookAdapter;
import ad.network.MintegralUtils;
import ads.callback.AdLoader2;
import ads.mediation.MediationManager;
import ads.mediation.api.AdNetworkAd;
import app.stats.AndroidVersion;
import app.stats.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkAd implements AdNetworkAd {
    /**
     * Stays null until setJson runs; setJson stores an empty string when the id key is absent.
     */
    public String adId = null;
    public String format = "unknown";
    public String platform = "unknown";
    public String platformType = "unknown";
    public String bannerSize = "unknown";
    public double price = 0.0d;
    public String pricePrecision = "unknown";
    /**
     * Both lists start empty through init, so the search loops never meet a null list unless a
     * caller assigns one.
     */
    public List<AdNetworkAd> bidderAds = null;
    public List<AdNetworkAd> waterfallAds = null;

    public NetworkAd() {
        init();
    }

    /**
     * A null or empty query returns null. A bidder match wins over a waterfall match, and within a
     * list the first match in order wins.
     */
    @Override
    public AdNetworkAd findAd(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        AdNetworkAd bidderAd = findInBidders(str);
        if (bidderAd != null) {
            return bidderAd;
        }
        AdNetworkAd waterfallAd = findInWaterfall(str);
        if (waterfallAd != null) {
            return waterfallAd;
        }
        return null;
    }

    @Override
    public String getBannerSize() {
        return this.bannerSize;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public String getPlatform() {
        return this.platform;
    }

    @Override
    public double getPrice() {
        return this.price;
    }

    @Override
    public void setJson(JSONObject json) {
        if (json != null) {
            // Unlike the other fields, the id falls back to an empty string, not to its current
            // value.
            this.adId = JsonUtils.optValue(json, "id", "");
            this.format = JsonUtils.optValue(json, "format", this.format);
            this.platform = JsonUtils.optValue(json, "platform", this.platform);
            this.platformType = JsonUtils.optValue(json, "platform_type", this.platformType);
            this.bannerSize = JsonUtils.optValue(json, "banner_size", this.bannerSize);
            this.price = JsonUtils.optValue(json, "price", Double.valueOf(this.price)).doubleValue();
            this.pricePrecision = JsonUtils.optValue(json, "price_precision", this.pricePrecision);
            // The lists are replaced, not appended to, so a second setJson drops the children of
            // the first.
            this.bidderAds = new ArrayList();
            this.waterfallAds = new ArrayList();
            JSONArray bidderArray = json.optJSONArray("bidder_ad_list");
            if (bidderArray != null) {
                JsonUtils.fillFromArray(bidderArray, this.bidderAds, AdNetworkAd.class, AdNetworkAd.class, 0);
            }
            JSONArray waterfallArray = json.optJSONArray("waterfall_ad_list");
            if (waterfallArray != null) {
                JsonUtils.fillFromArray(waterfallArray, this.waterfallAds, AdNetworkAd.class, AdNetworkAd.class, 0);
            }
            ArrayList limitTimes = new ArrayList();
            JsonUtils.fillFromObject(json, "limit_impression_time", limitTimes, Long.class, null, 0);
            ArrayList limitCounts = new ArrayList();
            JsonUtils.fillFromObject(json, "limit_impression_count", limitCounts, Integer.class, null, 0);
            // The limits are keyed by adId. The ImpressionLimiter class registered for AdLoader2
            // ignores them when the id is empty, either list is empty, or their sizes differ.
            MediationManager.getService(AdLoader2.class).loadWithIds(this.adId, limitTimes, limitCounts);
        }
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public String getFormat() {
        return this.format;
    }

    @Override
    public String getPricePrecision() {
        return this.pricePrecision;
    }

    @Override
    public String getNetworkAdId() {
        // The platform switch applies only when AndroidVersion.isSupported() is true. Otherwise,
        // and for any platform not listed, the configured adId is returned; one listed case also
        // passes adId to its helper.
        if (AndroidVersion.isSupported()) {
            // Some platforms resolve the unit id from the ad format instead of the configured id
            String platform = this.platform;
            switch (platform) {
                case "bigo":
                    return BigoHelper.getBigoSlotId(this.format);
                case "admob":
                    return AdmobHelper.getAdUnitId(this.format);
                case "facebook":
                    return FacebookAdapter.getPlacementId(this.format, this.adId);
                case "mintegral":
                    return MintegralUtils.getPlacementId(this.format);
                default:
                    break;
            }
        }
        return this.adId;
    }

    public void init() {
        this.bidderAds = new ArrayList();
        this.waterfallAds = new ArrayList();
    }

    /**
     * An entry matches when its id equals the query ignoring case, or contains it with case kept.
     * For example, query "abc" matches "ABC" and "x-abc-1", but not "X-ABC-1". Null entries and
     * entries reporting an empty id are skipped.
     */
    public AdNetworkAd findInBidders(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        for (int i = 0; i < this.bidderAds.size(); i++) {
            AdNetworkAd ad = this.bidderAds.get(i);
            if (ad != null && !TextUtils.isEmpty(ad.getNetworkAdId()) && (ad.getNetworkAdId().equalsIgnoreCase(str) || ad.getNetworkAdId().contains(str))) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Uses the same matching rule as findInBidders, applied to waterfallAds.
     */
    public AdNetworkAd findInWaterfall(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        for (int i = 0; i < this.waterfallAds.size(); i++) {
            AdNetworkAd ad = this.waterfallAds.get(i);
            if (ad != null && !TextUtils.isEmpty(ad.getNetworkAdId()) && (ad.getNetworkAdId().equalsIgnoreCase(str) || ad.getNetworkAdId().contains(str))) {
                return ad;
            }
        }
        return null;
    }

    public void setPricePrecision(String str) {
        this.pricePrecision = str;
    }
}
