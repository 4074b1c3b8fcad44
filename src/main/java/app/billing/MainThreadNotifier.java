/*
 * Last step of the purchase refresh chain: it hops to the main thread so the listener's
 * onPurchasesUpdated runs there, via ListenerNotifier.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainThreadNotifier extends Lambda implements Function0 {
    public final BillingManager manager;

    public MainThreadNotifier(BillingManager manager) {
        super(0);
        this.manager = manager;
    }

    public Object invoke() {
        // A handler on the main looper queues the notifier from whatever thread the purchase query
        // finished on.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        BillingManager manager = this.manager;
        mainHandler.post(new ListenerNotifier(manager));

        // Returns Unit to satisfy the Kotlin function interface; the result carries no data.
        return Unit.INSTANCE;
    }
}
