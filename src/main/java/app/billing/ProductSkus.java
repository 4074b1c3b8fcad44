/*
 * Fixed product id lists, where allSkus is built once at class load from the subscription ids,
 * then the lifetime ids, then an empty extra array.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Product ids used by the billing code.
 */
public final class ProductSkus {

    /**
     * Single instance; all members are static.
     */
    public static final ProductSkus INSTANCE = new ProductSkus();

    /**
     * Subscription product ids.
     */
    public static final ArrayList<String> subscriptionSkus = CollectionsKt.arrayListOf(new String[] { "annual_premium_discount_50", "yearly_app_features", "premium_user_annual" });
    public static final ArrayList<String> lifetimeSkus = CollectionsKt.arrayListOf(new String[] { "lifetime_app_features", "premium_user_life_time" });

    public static final List<String> allSkus;

    static {
        String[] extraSkus = new String[0];
        int size = subscriptionSkus.size();
        int combinedSize = lifetimeSkus.size() + size;
        ArrayList combined = new ArrayList<>(combinedSize);
        combined.addAll(subscriptionSkus);
        combined.addAll(lifetimeSkus);
        // The extra array is empty, so allSkus holds the five ids in subscription-then-lifetime
        // order.
        int allSize = combined.size() + extraSkus.length;
        ArrayList all = new ArrayList<>(allSize);
        all.addAll(combined);
        all.addAll(ArraysKt.asList(extraSkus));
        // The lists are public mutable ArrayLists, so changes made through them are seen by every
        // user.
        allSkus = all;
    }
}
