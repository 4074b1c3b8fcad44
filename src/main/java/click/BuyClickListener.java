package click;

import android.view.View;

import app.ui.dialog.PremiumDiscountDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Buy button of the discount offer (PremiumDiscountDialog, action 1): starts the purchase of the
 * discounted annual product the offer shows ("annual_premium_discount_50"). The dialog's billing
 * listener reports the outcome. 1 is the only action there is.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public BuyClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        PremiumDiscountDialog dialog = (PremiumDiscountDialog) this.target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.billingClient.launchPurchase(dialog.requireActivity(), "annual_premium_discount_50");
    }
}
