// Stand-in for com.android.billingclient.api.Purchase (Play Billing, not served by the registries here):
// made only by a test, from the purchase JSON Play would return.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String json;

    /**
     * The signature is dropped, unlike Play Billing, whose Purchase keeps it.
     */
    public Purchase(String json, String signature) throws JSONException {
        new JSONObject(json);
        this.json = json;
    }

    public String getOriginalJson() {
        return json;
    }
}
