/*
 * Second step of the details chain: it queries subscription details for subsSkus and hands
 * RefreshProductsAction along as the action to run once they are stored.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queries subscription product details after the in-app ones.
 *
 * @see QueryInAppDetailsAction
 */
public final class QuerySubsAction extends Lambda implements Function0 {
    public final BillingManager manager;

    public QuerySubsAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    public Object invoke() {
        BillingManager manager = this.manager;
        manager.queryProductDetails(manager.subsSkus, "subs", new RefreshProductsAction(manager));

        return Unit.INSTANCE;
    }
}
