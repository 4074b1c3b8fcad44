/*
 * First step of the details chain: it queries in-app details for the manager's pendingInAppSkus,
 * with QuerySubsAction passed as the next action.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryInAppDetailsAction extends Lambda implements Function0 {
    public final BillingManager manager;

    public QueryInAppDetailsAction(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    public Object invoke() {
        BillingManager manager = this.manager;
        BillingManager.queryProductDetailsAsync(manager, manager.pendingInAppSkus, "inapp", new QuerySubsAction(manager));

        // Returns Unit for the Kotlin function interface; the query result arrives later through
        // the callback.
        return Unit.INSTANCE;
    }
}
