/*
 * Supplies a shared, stateless ConsumeResponseListener whose callback ignores the billing result
 * and purchase token.
 */
package consume;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * The consume listener BillingManager passes when it consumes a pending in-app purchase: the
 * outcome is not used (the purchase is acknowledged and the owned list refreshed anyway).
 */
public final class NoOpConsumeListener implements ConsumeResponseListener {
    /**
     * One instance serves every consume call; the private constructor prevents others.
     */
    public static final NoOpConsumeListener INSTANCE = new NoOpConsumeListener();

    private NoOpConsumeListener() {
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
