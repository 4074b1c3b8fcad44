// Stand-in for Google Play Billing (com.android.billingclient:billing is not served): nothing is ever purchased.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The older (deprecated) product description; only its id and type are read. */
public class SkuDetails {
    /**
     * Play's SkuDetails counts two instances as equal when their JSON matches; in this stub,
     * equals is identity.
     */
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }
}
