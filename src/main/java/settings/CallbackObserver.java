package settings;

/**
 * Forwards each value it receives to the wrapped function unchanged.
 */
public final class CallbackObserver implements hb.e_2 {
   public final wj.l function;

   public CallbackObserver(wj.l function) {
      this.function = function;
   }

   @Override
   public final void c(Object value) {
      this.function.invoke(value);
   }
}
