/*
 * Runs once all details are queried. It posts the map again so observers are notified, logs each
 * product, clears the owned ids, and starts the subscription purchase query with
 * QueryInAppPurchasesAction as its follow-up.
 */
package app.billing;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Republishes and logs the loaded product details, clears the owned ids and queries
 * subscription purchases.
 *
 * @see QuerySubsAction
 */
public final class RefreshProductsAction extends Lambda implements Function0 {
    public final BillingManager manager;

    public RefreshProductsAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    public Object invoke() {
        Map productDetails = this.manager.productDetails.getValue();
        ((MutableLiveData) this.manager.productDetails).postValue(productDetails);
        if (productDetails != null) {
            for (Map.Entry entry : ((Set<Map.Entry>)productDetails.entrySet())) {
                Map.Entry it = entry;
                StringBuilder message = new StringBuilder().append("product available name = ");
                Object value = it.getValue();
                Log.d("BillingManager1", message.append(((ProductDetails)value).getName()).append(" , id = ").append(((ProductDetails)it.getValue()).getProductId()).toString());
            }
        }
        // Clearing here, before either purchase query, means the final owned list holds only this
        // round's results.
        this.manager.ownedSkus.clear();
        BillingManager.queryPurchasesAsync(this.manager, "subs", new QueryInAppPurchasesAction(this.manager));

        return Unit.INSTANCE;
    }
}
