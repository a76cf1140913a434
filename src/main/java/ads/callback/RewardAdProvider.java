/*
 * Key-value store for reward settings: string and long values with presence and equality checks,
 * per-placement reward counts, and saveRecord, which takes a placement id, server id, amount and
 * received time.
 */
package ads.callback;

import app.services2.BaseCallback;
import app.task.JsonPayload;

public interface RewardAdProvider extends BaseCallback, JsonPayload {

    boolean isRewardReady();

    String getString(String key);

    long getLong(String key);

    boolean isEnabled(String key);

    boolean isSet(String key);

    boolean hasKey(String key);

    int getRewardCount(String placementId);

    boolean isEqual(String key, String value);

    boolean containsValue(String key, String value);

    boolean setString(String key, String value);

    boolean setLong(String key, long value);

    boolean saveRecord(String placementId, String serverId, int rewardAmount, long receivedTime);
}
