/*
 * Product-details listener in the query chain: on a successful response it puts each
 * ProductDetails into the manager's map by product id, then always runs the next action.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Stores queried product details in the manager and then runs the completion action.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final BillingManager manager;  
    public final Function0 done;

    public ProductDetailsCallback(BillingManager manager, Function0 done) {
        this.manager = manager;
        this.done = done;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        BillingManager manager = this.manager;
        Function0 done = this.done;


       // Response code 0 is the Play Billing OK code; any other code leaves the map unchanged.
       boolean isSuccess = billingResult.getResponseCode() == 0;
        if (isSuccess) {
            for (Object productDetails : productDetailsList) {
                ProductDetails productDetails2 = (ProductDetails) productDetails;
                // Writes into the existing map without posting a new LiveData value;
                // RefreshProductsAction later posts it. A repeated id overwrites the earlier
                // entry.
                HashMap hashMap = manager.productDetails.getValue();
                if (hashMap != null)
                    hashMap.put(productDetails2.getProductId(), productDetails2);
            }
        }
        // Runs even on failure, so the chain always moves on to its next step.
        done.invoke();
    }
}
