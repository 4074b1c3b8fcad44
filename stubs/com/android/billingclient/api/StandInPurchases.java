// Stand-in for Google Play Billing (com.android.billingclient:billing is not served): nothing is ever purchased.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the stand-in store reports as owned. It starts empty and the app never fills it: only a
 * test may call setPurchasedProducts / clear. Nothing is bought through launchBillingFlow.
 */
public final class StandInPurchases {
    private static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());

    private StandInPurchases() {
    }

    /** For tests only: the store reports these products of this type as bought. */
    public static void setPurchasedProducts(String productType, List<String> productIds) {
        synchronized (purchases) {
            clear();
            for (String productId : productIds) {
                try {
                    // Play gives each purchase its own opaque token, but here the token is built
                    // from the product id. A product id repeated in productIds therefore gives two
                    // purchases with one token, and remove drops only the first.
                    JSONObject json = new JSONObject()
                            .put("productIds", new JSONArray().put(productId))
                            .put("productType", productType)
                            .put("purchaseToken", "stand-in-token-" + productId)
                            .put("purchaseState", 0)
                            .put("acknowledged", false)
                            .put("purchaseTime", System.currentTimeMillis());
                    purchases.add(new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static void clear() {
        purchases.clear();
    }

    static List<Purchase> ofType(String productType) {
        ArrayList<Purchase> result = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                try {
                    if (productType.equals(new JSONObject(purchase.getOriginalJson()).optString("productType"))) {
                        result.add(purchase);
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return result;
    }

    static boolean remove(String purchaseToken) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchases.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }

    static boolean owns(String purchaseToken) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return true;
                }
            }
        }
        return false;
    }
}
