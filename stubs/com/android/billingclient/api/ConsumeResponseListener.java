// Stand-in for Google Play Billing (com.android.billingclient:billing is not served): nothing is ever purchased.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
