/*
 * Deferred action whose behaviour depends on type. Type 0 makes a View clickable again, and any
 * other value casts target to q and passes a new p_2 built from it to target.d.i.
 */
package app.util2;

import android.view.View;

import g9.p_2;
import g9.q;

import kotlin.jvm.internal.Intrinsics;

public final class ClickResetRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ClickResetRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must match type: a target that is not a View for 0, or not a q otherwise, throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                View view = (View) this.target;
                Intrinsics.checkNotNullParameter(view, "$this_onAvoidDoubleClick");
                view.setClickable(true);
                return;
            default:
                q target = (q) this.target;
                target.d.i(new p_2(target));
                return;
        }
    }
}
