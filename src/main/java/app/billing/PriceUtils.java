package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Util class for getting prices
 */
public final class PriceUtils {
    /**
     * Returns product's price from ProductDetails object
     */
    public static final String getPrice(ProductDetails productDetails) {
        //get price from product details
        String firstPrice = null;
        String price;
        if (Intrinsics.areEqual(productDetails.d, "subs")) {
            List offers = productDetails.i;
            if (offers != null) {
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                if (offer != null) {
                    ProductDetails.PricingPhases phases = offer.b;
                    if (phases != null) {
                        List phaseList = phases.a;
                        if (phaseList != null) {
                            ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phaseList.get(0);
                            if (phase != null) {
                                firstPrice = phase.a;
                            }
                        }
                    }
                }
            }
            price = String.valueOf(firstPrice);
            // the last pricing phase with a non-zero amount wins
            offers = productDetails.i;
            if (offers != null) {
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                if (offer != null) {
                    ProductDetails.PricingPhases phases = offer.b;
                    if (phases != null) {
                        Iterable phaseList = phases.a;
                        if (phaseList != null) {
                            for (ProductDetails.PricingPhase phase : (Iterable<ProductDetails.PricingPhase>) phaseList) {
                                if (phase.b != 0L) {
                                    price = phase.a;
                                }
                            }
                        }
                    }
                }
            }

        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.a();
            price = String.valueOf(oneTimeOffer != null ? oneTimeOffer.a : null);
        }

        return price;
    }

    /**
     * Returns true if the two lists share at least one element.
     */
    public static final <T> boolean containsAny(List<? extends T> list, List<? extends T> second) {
        Intrinsics.checkNotNullParameter(second, "second");
        for (T item : list) {
            for (T secondItem : second) {
                if (Intrinsics.areEqual(secondItem, item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
