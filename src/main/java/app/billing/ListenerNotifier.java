/*
 * Runnable that MainThreadNotifier posts to the main thread, where it passes the manager's owned
 * ids to the listener.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the owned product ids to the billing listener, if one is set.
 */
public final class ListenerNotifier implements Runnable {
    public final BillingManager manager;

    public ListenerNotifier(BillingManager manager) {
        this.manager = manager;
    }

    public final void run() {
        BillingManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        if (manager.billingListener != null) {
            // Passes the manager's own list, so later changes to ownedSkus are visible to the
            // listener.
            manager.billingListener.onPurchasesUpdated(manager.ownedSkus);
        }

    }
}
