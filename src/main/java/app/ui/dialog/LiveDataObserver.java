/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value from onChanged is
 * passed straight to callback, which must not be null.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {

    public final Function1 callback;

    public LiveDataObserver(Function1 callback) {

        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 tmp= this.callback;

        Intrinsics.checkNotNullParameter(tmp, "$tmp0");

        tmp.invoke(value);
    }
}
