/*
 * Queries in-app purchases after the subscription purchases have been collected. It passes
 * MainThreadNotifier as the next action, so the listener learns the owned ids once both queries
 * are done.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queries in-app purchases, then notifies the listener on the main thread.
 *
 * @see RefreshProductsAction
 */
public final class QueryInAppPurchasesAction extends Lambda implements Function0 {
    public final BillingManager manager;

    public QueryInAppPurchasesAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    public Object invoke() {
        BillingManager manager = this.manager;
        BillingManager.queryPurchasesAsync(manager, "inapp", new MainThreadNotifier(manager));
        return Unit.INSTANCE;
    }
}
