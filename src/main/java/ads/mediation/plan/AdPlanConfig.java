/*
 * Ad plan parsed from JSON: a key, request and show scene lists, a refresh time, impression limits
 * handed to the AdLoader2 service, and one plan drawn at random from plan_list by plan_rate
 * weights. From the chosen plan it keeps an optional mediation ad and a waterfall made of rows of
 * AdNetworkAd entries, plus a timeout list and several tuning numbers. Callers address an entry by
 * a position whose min height is the row and whose min width is the column. getLoadCount,
 * getRetryCount, isAllowed and getSlotConfig all check bounds against the same rows. Equality and
 * hashing use the key alone.
 */
package ads.mediation.plan;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.callback.AdInfo;
import ads.callback.AdLoader2;
import ads.callback.AdPlacement;
import ads.mediation.MediationManager;
import ads.mediation.api.AdNetworkAd;
import app.stats.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPlanConfig implements AdInfo {
    public int biddingIndex = 0;
    public String key = null;
    public AdNetworkAd mediationAd = null;
    /**
     * Read from mediation_proportion and price_tolerance of the chosen waterfall; getEcpmMin
     * returns the first and getEcpmMax the second.
     */
    public double mediationProportion = 0.0d;
    public double priceTolerance = 0.0d;
    public List<String> requestScenes = null;
    public long refreshTime = 0;
    public List<String> showScenes = null;
    public List<Long> timeoutList = null;
    public String type = "unknown";
    /**
     * Read from waterfall_preferred_y; getCacheSize returns it, and getPriority likewise returns
     * biddingIndex from bidding_y.
     */
    public int waterfallPreferredIndex = 0;
    /**
     * The outer list holds rows and each inner list the entries of one row, indexed by a
     * position's min height, then its min width.
     */
    public List<List<AdNetworkAd>> waterfallLists = null;

    public AdPlanConfig() {
        init();
    }

    @Override
    public double getEcpmMax() {
        return this.priceTolerance;
    }

    @Override
    public double getEcpmMin() {
        return this.mediationProportion;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getPlacement() {
        return this.type;
    }

    @Override
    public void setJson(JSONObject json) {
        if (json != null) {
            // The key falls back to an empty string when absent, which makes equals return false
            // and hashCode return 0.
            this.key = JsonUtils.optValue(json, "key", "");
            this.type = JsonUtils.optValue(json, "type", this.type);
            this.refreshTime = JsonUtils.optValue(json, "refresh_time", Long.valueOf(this.refreshTime)).longValue();
            this.requestScenes = new ArrayList();
            this.showScenes = new ArrayList();
            JsonUtils.fillFromObject(json, "request_scene", this.requestScenes, String.class, null, 0);
            JsonUtils.fillFromObject(json, "show_scene", this.showScenes, String.class, null, 0);
            ArrayList limitTimes = new ArrayList();
            JsonUtils.fillFromObject(json, "limit_impression_time", limitTimes, Long.class, null, 0);
            ArrayList limitCounts = new ArrayList();
            JsonUtils.fillFromObject(json, "limit_impression_count", limitCounts, Integer.class, null, 0);
            MediationManager.getService(AdLoader2.class).loadWithIds(this.key, limitTimes, limitCounts);
            // Any exception during plan selection or parsing is caught and printed. Key, type,
            // scenes and limits set above stay in place, and fields parsed before the failure keep
            // their new values.
            try {
                ArrayList planRates = new ArrayList();
                JsonUtils.fillFromObject(json, "plan_rate", planRates, Double.class, null, 0);
                // Pick a plan by cumulative plan_rate weights; fall back to the first plan
                double nextDouble = new Random().nextDouble();
                double rateSum = 0.0d;
                int planIndex = 0;
                while (planIndex < planRates.size()) {
                    Double rate = (Double) planRates.get(planIndex);
                    // A null weight counts as zero and adds nothing to the running sum.
                    if (rate == null) {
                        rate = Double.valueOf(0.0d);
                    }
                    rateSum += rate.doubleValue();
                    // With plan_rate [0.2, 0.5, 0.3] and a draw of 0.65, the sums run 0.2 then
                    // 0.7, so index 1 is chosen. If the weights sum below the draw, for example
                    // [0.2, 0.3] with 0.8, the loop runs off the end and index 0 is used.
                    if (nextDouble <= rateSum) {
                        break;
                    }
                    planIndex++;
                }
                if (planIndex >= planRates.size()) {
                    planIndex = 0;
                }
                JSONArray planList = json.optJSONArray("plan_list");
                // A missing plan_list, or no object at the chosen index, leaves mediationAd and
                // the waterfall unchanged.
                if (planList != null) {
                    JSONObject plan = planList.optJSONObject(planIndex);
                    if (plan != null) {
                        JSONObject mediation = plan.optJSONObject("mediation");
                        if (mediation != null) {
                            this.mediationAd = (AdNetworkAd) JsonUtils.optObject(mediation, "mediation_ad", AdNetworkAd.class, 0);
                        }
                        JSONObject waterfall = plan.optJSONObject("waterfall");
                        if (waterfall != null) {
                            // waterfallLists is replaced only when the plan has a waterfall
                            // object; otherwise it keeps its previous rows.
                            this.waterfallLists = new ArrayList();
                            this.biddingIndex = JsonUtils.optValue(waterfall, "bidding_y", Integer.valueOf(this.biddingIndex)).intValue();
                            this.mediationProportion = JsonUtils.optValue(waterfall, "mediation_proportion", Double.valueOf(this.mediationProportion)).doubleValue();
                            this.priceTolerance = JsonUtils.optValue(waterfall, "price_tolerance", Double.valueOf(this.priceTolerance)).doubleValue();
                            this.waterfallPreferredIndex = JsonUtils.optValue(waterfall, "waterfall_preferred_y", Integer.valueOf(this.waterfallPreferredIndex)).intValue();
                            // Fills the timeoutList created in init; that list is not replaced by
                            // setJson.
                            JsonUtils.fillFromObject(waterfall, "waterfall_request_timeout_list", this.timeoutList, Long.class, Long.class, 0);
                            JSONArray waterfallAdList = waterfall.optJSONArray("waterfall_ad_list");
                            if (waterfallAdList != null) {
                                for (int row = 0; row < waterfallAdList.length(); row++) {
                                    JSONArray rowArray = waterfallAdList.optJSONArray(row);
                                    // Rows that are not arrays are skipped, so row numbers can
                                    // shift against the JSON: [[a], "x", [b]] gives the rows [[a],
                                    // [b]].
                                    if (rowArray != null) {
                                        ArrayList rowAds = new ArrayList();
                                        JsonUtils.fillFromArray(rowArray, rowAds, AdNetworkAd.class, AdNetworkAd.class, 0);
                                        this.waterfallLists.add(rowAds);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getCacheSize() {
        return this.waterfallPreferredIndex;
    }

    @Override
    public long getExpireTime() {
        return this.refreshTime;
    }

    @Override
    public AdNetworkAd getFallbackConfig() {
        return this.mediationAd;
    }

    @Override
    public int getLoadCount() {
        return this.waterfallLists.size();
    }

    /**
     * Returns the entry count of the given row, or 0 past the last row or for a null row.
     */
    @Override
    public int getRetryCount(int index) {
        List list;
        if (index >= this.waterfallLists.size() || (list = this.waterfallLists.get(index)) == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Example with rows [[a, b], [c]]: min height 0 and min width 1 give b, min height 1 and min
     * width 1 give null, and any negative value fails isValidPosition.
     */
    @Override
    public AdNetworkAd getSlotConfig(@NonNull AdPlacement position) {
        List list;
        if (!isValidPosition(position) || position.getMinHeight() >= this.waterfallLists.size() || (list = this.waterfallLists.get(position.getMinHeight())) == null || position.getMinWidth() >= list.size()) {
            return null;
        }
        return (AdNetworkAd) list.get(position.getMinWidth());
    }

    /**
     * Looks timeouts up by index in timeoutList; an index past its end gives 0.
     */
    @Override
    public long getTimeout(int index) {
        if (index >= this.timeoutList.size()) {
            return 0;
        }
        return this.timeoutList.get(index).longValue();
    }

    public final boolean isValidPosition(AdPlacement position) {
        return position != null && position.getMinWidth() >= 0 && position.getMinHeight() >= 0;
    }

    @Override
    public int getPriority() {
        return this.biddingIndex;
    }

    /**
     * Applies the same bounds as getSlotConfig, through getLoadCount and getRetryCount.
     */
    @Override
    public boolean isAllowed(@NonNull AdPlacement position) {
        if (!isValidPosition(position)) {
            return false;
        }
        if (position.getMinHeight() >= getLoadCount() || position.getMinWidth() >= getRetryCount(position.getMinHeight())) {
            return false;
        }
        return true;
    }

    /**
     * True only for a non-empty scene listed in show_scene.
     */
    @Override
    public boolean isEnabled(String str) {
        if (this.showScenes.isEmpty() || TextUtils.isEmpty(str) || !this.showScenes.contains(str)) {
            return false;
        }
        return true;
    }

    /**
     * True once a mediation_ad was parsed from the chosen plan.
     */
    @Override
    public boolean isPreload() {
        return this.mediationAd != null;
    }

    /**
     * True when at least one waterfall row was parsed.
     */
    @Override
    public boolean isEnableMultiHit() {
        return !this.waterfallLists.isEmpty();
    }

    /**
     * Makes the same membership check as isEnabled, against request_scene.
     */
    @Override
    public boolean isTestMode(String str) {
        if (this.requestScenes.isEmpty() || TextUtils.isEmpty(str) || !this.requestScenes.contains(str)) {
            return false;
        }
        return true;
    }

    public final void init() {
        this.requestScenes = new ArrayList();
        this.showScenes = new ArrayList();
        this.waterfallLists = new ArrayList();
        this.timeoutList = new ArrayList();
    }

    /**
     * Plans compare by key only. An empty or null key makes every comparison false, including with
     * itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || AdPlanConfig.class != obj.getClass()) {
            return false;
        }
        if (TextUtils.isEmpty(this.key)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return this.key.equals(((AdInfo) obj).getKey());
    }

    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(this.key)) {
            return 0;
        }
        return this.key.hashCode();
    }
}
