/*
 * Shared billing state that the action chain reads and writes: a listener, the lists of product
 * ids to query, the owned ids gathered from purchase queries, and a LiveData map of loaded
 * details. The setters replace list contents in place, so the final list instances stay the same
 * for every holder.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class holding the billing listener, the product id lists, the owned ids and the
 * loaded product details.
 */
public abstract class BaseBillingManager {


    public interface BillingListener {
        void onConnected();
        void onDisconnected();
        void onProductsLoaded();
        void onPurchasesUpdated(List<String> ownedSkus);
        void onError();

        void onPurchaseFailed();

        /** launchBillingFlow was asked for a product whose details never loaded. */
        default void onProductNotFound() {
            // Callers that do not override this get the generic error callback instead.
            onError();
        }

        /** Play acknowledged a purchase (see toolselect.AcknowledgeListener). */
        default void onPurchaseSuccess() {
        }
    }

    /**
     * Stays null until setListener is called; ListenerNotifier skips the callback while it is
     * null.
     */
    public BillingListener billingListener;
    public final ArrayList<String> inAppSkus;
    /**
     * QueryInAppDetailsAction queries in-app details from this list; setInAppSkus fills inAppSkus,
     * not this one.
     */
    public final ArrayList<String> pendingInAppSkus;
    public final ArrayList<String> subsSkus;
    /**
     * PurchasesCallback appends to it and RefreshProductsAction clears it before each purchase
     * query round.
     */
    public final ArrayList<String> ownedSkus;

    /**
     * Keyed by product id; ProductDetailsCallback writes into this map in place.
     */
    public final MutableLiveData<HashMap<String, ProductDetails>> productDetails;



    public final void setListener(BillingListener listener) {
        // The Kotlin runtime check throws NullPointerException for a null listener.
        Intrinsics.checkNotNullParameter(listener, "billingListener");
        this.billingListener = listener;
    }

    public final void setInAppSkus(List<String> keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.inAppSkus.clear();
        this.inAppSkus.addAll(keys);
    }

    public final void setSubsSkus(List<String> keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.subsSkus.clear();
        this.subsSkus.addAll(keys);
    }

    public BaseBillingManager() {
        inAppSkus = new ArrayList<>();
        pendingInAppSkus = new ArrayList<>();
        subsSkus = new ArrayList<>();
        ownedSkus = new ArrayList<>();
        // Starting with an empty map keeps getValue non-null until some other value is set.
        productDetails = new MutableLiveData<>(new HashMap<>());
    }
}
