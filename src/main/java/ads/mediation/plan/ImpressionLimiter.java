/*
 * Enforces per-key impression caps over sliding time windows. loadWithIds registers for a key a
 * list of window lengths in milliseconds and a list of maximum counts of the same length.
 * isAdLoaded records an impression by prepending the current time to a timestamp list stored in
 * Prefs as a JSON array. hasAd returns true once the count in any window reaches its cap. Keys
 * without a registration are ignored throughout. Counting also prunes stale timestamps and writes
 * the list back, and logLimit reports the windows, caps and counts to Analytics.
 */
package ads.mediation.plan;

import android.text.TextUtils;

import ads.callback.AdLoader2;
import app.stats.Analytics;
import app.stats.JsonUtils;
import app.stats.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressionLimiter implements AdLoader2 {
    public Map<String, List<Integer>> impressionLimits = null;
    /**
     * Holds the window lengths per key; impressionLimits above holds the matching caps at the same
     * indices.
     */
    public Map<String, List<Long>> impressionTimes = null;

    public ImpressionLimiter() {
        init();
    }

    /**
     * Returns one count per window, in window order. Returns null when the key is unregistered or
     * its two lists are empty or differ in size.
     */
    public final List<Integer> computeImpressionCounts(String key) {
        if (TextUtils.isEmpty(key) || !this.impressionTimes.containsKey(key) || !this.impressionLimits.containsKey(key)) {
            return null;
        }
        List<Long> limitTimes = this.impressionTimes.get(key);
        List<Integer> limitCounts = this.impressionLimits.get(key);
        if (limitTimes == null || limitCounts == null || limitTimes.isEmpty() || limitCounts.isEmpty() || limitTimes.size() != limitCounts.size()) {
            return null;
        }
        ArrayList counts = new ArrayList();
        for (int i = 0; i < limitTimes.size(); i++) {
            counts.add(0);
        }
        List<Long> times = loadTimes(key);
        if (times == null) {
            return null;
        }
        // Count impressions inside each time window; drop those older than the last window
        Iterator<Long> iterator = times.iterator();
        while (iterator.hasNext()) {
            Long time = iterator.next();
            int j = 0;
            while (j < limitTimes.size()) {
                // Example: windows [60000, 3600000] with timestamps aged 30 s, 10 min and 2 h give
                // counts [1, 2]. The 2 h entry falls outside the last window and is removed.
                if (System.currentTimeMillis() - time.longValue() < limitTimes.get(j).longValue()) {
                    counts.set(j, Integer.valueOf(((Integer) counts.get(j)).intValue() + 1));
                } else if (j == limitTimes.size() - 1) {
                    iterator.remove();
                }
                j++;
            }
        }
        // The pruned list is written back, so every count, including those made through logLimit
        // and hasAd, also rewrites storage.
        saveTimes(key, times);
        return counts;
    }

    /**
     * action labels the event: hasAd sends "check" and isAdLoaded sends "save". Nothing is sent
     * for a key without a valid registration or when no counts come back.
     */
    public final void logLimit(String key, String action) {
        if (!TextUtils.isEmpty(key) && this.impressionTimes.containsKey(key) && this.impressionLimits.containsKey(key)) {
            List<Long> limitTimes = this.impressionTimes.get(key);
            List<Integer> limitCounts = this.impressionLimits.get(key);
            if (limitTimes != null && limitCounts != null && !limitTimes.isEmpty() && !limitCounts.isEmpty() && limitTimes.size() == limitCounts.size()) {
                List<Integer> counts = computeImpressionCounts(key);
                if (counts != null && !counts.isEmpty()) {
                    String message = String.format("impression_limit_time:%s impression_limit_count:%s impression_count:%s", new Object[]{Arrays.toString(limitTimes.toArray()), Arrays.toString(limitCounts.toArray()), Arrays.toString(counts.toArray())});
                    JSONObject event = new JSONObject();
                    JsonUtils.putString(event, "action", action);
                    JsonUtils.putString(event, "key", key);
                    JsonUtils.putString(event, "message", message);
                    Analytics.track("mediation", "limit", event);
                }
            }
        }
    }

    /**
     * Never returns null: an unregistered key, an absent preference or unparseable JSON each give
     * a new empty list. Timestamps are stored newest first.
     */
    public final List<Long> loadTimes(String key) {
        if (TextUtils.isEmpty(key) || !this.impressionTimes.containsKey(key) || !this.impressionLimits.containsKey(key)) {
            return new ArrayList();
        }
        String stored = Prefs.getString("limit_impression_time_" + key, "");
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList();
        }
        try {
            ArrayList times = new ArrayList();
            JsonUtils.fillFromArray(new JSONArray(stored), times, Long.class, null, 0);
            return times;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Writes nothing for an unregistered key or a null list, so timestamps are kept only for keys
     * that have limits.
     */
    public final void saveTimes(String key, List<Long> times) {
        if (!TextUtils.isEmpty(key) && this.impressionTimes.containsKey(key) && this.impressionLimits.containsKey(key) && times != null) {
            JSONArray array = new JSONArray();
            JsonUtils.fillJsonArray(array, times);
            Prefs.putString("limit_impression_time_" + key, array.toString());
        }
    }

    /**
     * True means at least one window has reached its cap. For example, with caps [1, 5] and counts
     * [1, 2], the first window meets 1 >= 1, so the result is true.
     */
    @Override
    public boolean hasAd(String key) {
        if (TextUtils.isEmpty(key) || !this.impressionTimes.containsKey(key) || !this.impressionLimits.containsKey(key)) {
            return false;
        }
        List<Long> limitTimes = this.impressionTimes.get(key);
        List<Integer> limitCounts = this.impressionLimits.get(key);
        if (limitTimes == null || limitCounts == null || limitTimes.isEmpty() || limitCounts.isEmpty() || limitTimes.size() != limitCounts.size()) {
            return false;
        }
        logLimit(key, "check");
        List<Integer> counts = computeImpressionCounts(key);
        if (counts == null || counts.isEmpty()) {
            return false;
        }
        for (int i = 0; i < counts.size(); i++) {
            if (i < limitCounts.size() && counts.get(i).intValue() >= limitCounts.get(i).intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records one impression at the current time. For an unregistered key it returns false and
     * stores nothing.
     */
    @Override
    public boolean isAdLoaded(String key) {
        if (TextUtils.isEmpty(key) || !this.impressionTimes.containsKey(key) || !this.impressionLimits.containsKey(key)) {
            return false;
        }
        List<Long> times = loadTimes(key);
        if (times == null) {
            return false;
        }
        // Inserting at index 0 keeps the stored list newest first.
        times.add(0, Long.valueOf(System.currentTimeMillis()));
        saveTimes(key, times);
        logLimit(key, "save");
        return true;
    }

    public final void init() {
        this.impressionTimes = new HashMap();
        this.impressionLimits = new HashMap();
    }

    /**
     * Returns false for an empty key, null or empty lists, or lists of unequal size, and keeps any
     * earlier registration for that key. A valid call replaces that registration with the given
     * list objects themselves.
     */
    @Override
    public boolean loadWithIds(String key, List<Long> limitTimes, List<Integer> limitCounts) {
        if (TextUtils.isEmpty(key) || limitTimes == null || limitCounts == null || limitTimes.isEmpty() || limitCounts.isEmpty() || limitTimes.size() != limitCounts.size()) {
            return false;
        }
        this.impressionTimes.put(key, limitTimes);
        this.impressionLimits.put(key, limitCounts);
        return true;
    }
}
