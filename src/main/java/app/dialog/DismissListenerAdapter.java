/*
 * Adapts a Kotlin no-argument function to Android's dialog dismiss listener, so dismissing the
 * dialog runs the stored callback.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {

    public final Function0<Unit> callback;

    public DismissListenerAdapter(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0<Unit> function0 = this.callback;
        // A null callback is allowed and turns dismissal into a no-op instead of a crash.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
