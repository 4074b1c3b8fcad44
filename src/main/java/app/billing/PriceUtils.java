/*
 * Turns ProductDetails into a display price string and offers a list overlap test used alongside
 * it.
 */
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
        // Subscriptions take their price from the first offer's pricing phases; every other
        // product type uses the one-time offer.
        if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
            List offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null) {
                // The first offer is always used; an empty offer or phase list makes get(0) throw
                // IndexOutOfBoundsException.
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                if (offer != null) {
                    ProductDetails.PricingPhases phases = offer.getPricingPhases();
                    if (phases != null) {
                        List phaseList = phases.getPricingPhaseList();
                        if (phaseList != null) {
                            ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phaseList.get(0);
                            if (phase != null) {
                                firstPrice = phase.getFormattedPrice();
                            }
                        }
                    }
                }
            }
            // The first phase's price is the fallback; if no phase was found, String.valueOf turns
            // null into the text "null".
            price = String.valueOf(firstPrice);
            // the last pricing phase with a non-zero amount wins
            offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null) {
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                if (offer != null) {
                    ProductDetails.PricingPhases phases = offer.getPricingPhases();
                    if (phases != null) {
                        Iterable phaseList = phases.getPricingPhaseList();
                        if (phaseList != null) {
                            for (ProductDetails.PricingPhase phase : (Iterable<ProductDetails.PricingPhase>) phaseList) {
                                // For a free-trial phase of 0 micros followed by a paid phase, the
                                // paid phase's price is returned; if every phase is free, the
                                // first phase's price stays.
                                if (phase.getPriceAmountMicros() != 0L) {
                                    price = phase.getFormattedPrice();
                                }
                            }
                        }
                    }
                }
            }

        } else {
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
            // A missing one-time offer yields the text "null", not a null reference.
            price = String.valueOf(oneTimeOffer != null ? oneTimeOffer.getFormattedPrice() : null);
        }

        return price;
    }

    /**
     * Returns true if the two lists share at least one element.
     */
    public static final <T> boolean containsAny(List<? extends T> list, List<? extends T> second) {
        // Only the second list is null-checked; a null first list fails at the loop with
        // NullPointerException.
        Intrinsics.checkNotNullParameter(second, "second");
        // Compares every pair, so the cost is the product of the sizes; an empty list on either
        // side returns false.
        for (T item : list) {
            for (T secondItem : second) {
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
                if (Intrinsics.areEqual(secondItem, item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
