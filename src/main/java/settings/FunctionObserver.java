/*
 * LiveData Observer that forwards each new value to a Kotlin function; every kind value, 0 or any
 * other, leads to the same invoke call.
 */
package settings;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {
   public final int kind;
   public final kotlin.jvm.functions.Function1 function;

   public FunctionObserver(kotlin.jvm.functions.Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0:
         this.function.invoke(value);
         return;
      default:
         this.function.invoke(value);
         return;
      }
   }
}
