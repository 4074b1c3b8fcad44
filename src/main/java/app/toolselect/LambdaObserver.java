/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each emitted value to it
 * unchanged and discarding the function's result.
 */
package app.toolselect;

import androidx.lifecycle.Observer;

public final class LambdaObserver implements Observer {

    public final kotlin.jvm.functions.Function1 function;

    public LambdaObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
