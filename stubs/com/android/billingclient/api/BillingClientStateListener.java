// Stand-in for Google Play Billing (com.android.billingclient:billing is not served): nothing is ever purchased.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
