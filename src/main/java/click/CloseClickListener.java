package click;

import android.view.View;

import app.ui.dialog.PremiumDiscountDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Close button of the discount offer (PremiumDiscountDialog, action 1): closes the offer without
 * buying. action is kept with the target in the style of the app's other click dispatchers; 1 is
 * the only action there is.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CloseClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        PremiumDiscountDialog dialog = (PremiumDiscountDialog) this.target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
