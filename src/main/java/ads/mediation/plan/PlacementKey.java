/*
 * Holds a key and a label through setters; only the key is exposed through the KeyedAdUnit getter.
 */
package ads.mediation.plan;

import ads.callback.KeyedAdUnit;

public class PlacementKey implements KeyedAdUnit {
    public String key = null;
    public String label = null;

    public void setLabel(String str) {
        this.label = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    public void setKey(String str) {
        this.key = str;
    }
}
