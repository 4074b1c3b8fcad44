/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener, passing each success
 * result to it.
 */
package settings;

public final class CallbackObserver implements com.google.android.gms.tasks.OnSuccessListener {
   public final kotlin.jvm.functions.Function1 function;

   public CallbackObserver(kotlin.jvm.functions.Function1 function) {
      this.function = function;
   }

   @Override
   public final void onSuccess(Object value) {
      this.function.invoke(value);
   }
}
