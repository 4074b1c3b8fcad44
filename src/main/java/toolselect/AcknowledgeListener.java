/*
 * Reacts to the billing library's acknowledgement result for a purchase held by one
 * BillingManager, and passes success on to that manager's billingListener.
 */
package toolselect;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import app.billing.BaseBillingManager;
import app.billing.BillingManager;

/**
 * Told when Play has acknowledged a purchase. Only then is the purchase final, so the manager's
 * listener hears onPurchaseSuccess (on the main thread, where the screens update).
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;

    public AcknowledgeListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Any code other than OK ends here with no call, so the listener hears nothing of a failed
        // acknowledgement.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // The listener is read inside the posted task, so one cleared before the task runs is
        // skipped by the null check.
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseBillingManager.BillingListener listener = manager.billingListener;
            if (listener != null) {
                listener.onPurchaseSuccess();
            }
        });
    }
}
