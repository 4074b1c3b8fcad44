/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be handed to APIs that only accept
 * Runnable.
 */
package app.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunnableCallbackAdapter implements Runnable {

    public final Function0<Unit> callback;

    public RunnableCallbackAdapter(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0<Unit> function0 = this.callback;
        // With a null callback, run simply does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
