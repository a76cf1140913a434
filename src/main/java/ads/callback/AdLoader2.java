/*
 * Declares loading a placement from a list of ids and a list of retry delays, plus two checks by
 * ad key.
 */
package ads.callback;

import java.util.List;

import app.services2.BaseCallback;

public interface AdLoader2 extends BaseCallback {

    //Load Ad
    boolean loadWithIds(String placement, List<Long> idList, List<Integer> retryDelayMsList);

    //Query Ad
    boolean isAdLoaded(String adKey);

    boolean hasAd(String adKey);
}
