/*
 * Purchase-query listener in the refresh chain. On an OK response it appends the first product id
 * of each purchase in the PURCHASED state to the manager's owned ids. It then always calls the
 * next action. RefreshProductsAction clears the list before the subscription query, so the
 * subscription and in-app results accumulate into one list.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the first product id of every purchased (not pending) purchase to the owned ids
 * and then runs the completion action.
 */
public final class PurchasesCallback implements PurchasesResponseListener {
    public final Function0 done;
    public final BillingManager manager;

    public PurchasesCallback(Function0 done, BillingManager manager) {
        this.done = done;
        this.manager = manager;
    }

    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        final Function0 done = this.done;
        final BillingManager manager = this.manager;

        // These Kotlin checks throw NullPointerException if a captured value or argument is null.
        Intrinsics.checkNotNullParameter(done, "$done");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                // a raw state of 4 means pending, anything else counts as purchased
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Only the first product id is recorded, so a purchase that covers several
                    // products adds just one id.
                    String sku = purchase.getProducts().get(0);
                    if (sku != null) {
                        // Nothing deduplicates ids, so the same id can be added twice within one
                        // refresh.
                        manager.ownedSkus.add(sku);
                    }
                }
            }
        }

        // Called even when the response code is not OK, so the chain continues either way.
        done.invoke();
    }
}
