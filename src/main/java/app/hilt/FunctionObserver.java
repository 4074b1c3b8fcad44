/*
 * Wraps one Kotlin function so it can serve both as a LiveData Observer and as a Play services
 * task success listener, passing each value on unchanged.
 */
package app.hilt;

import androidx.lifecycle.Observer;


/** Forwards every received value to the wrapped function. */
public final class FunctionObserver implements Observer, com.google.android.gms.tasks.OnSuccessListener {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object p0) {
        kotlin.jvm.functions.Function1 function = this.function;
        // Throws if the stored function is null, so a null constructor argument fails only when
        // the first value arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    @Override
    public void onChanged(Object p0) {
        kotlin.jvm.functions.Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }
}
