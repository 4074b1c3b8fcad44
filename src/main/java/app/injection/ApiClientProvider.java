/*
 * Returns one of two objects chosen by providerId, reading the owner afresh on each get() call.
 */
package app.injection;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class ApiClientProvider implements kj.a_2 {
  public final int providerId;

  /**
   * The owner is cast to AppModule for id 0 and to kj.a_2 for any other id, so it must match its
   * id or get() throws ClassCastException.
   */
  public final Object owner;

  public ApiClientProvider(Object owner, int providerId) {
    this.providerId = providerId;
    this.owner = owner;
  }

  @Override public Object get() {
    switch (providerId) {
      case 0: {
        ScheduledExecutorService executor = ((AppModule) owner).supportUiExecutor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
      }

      default: {
        // Asks the owner's get() for a tm.o_2, then calls its b with PushDeviceApi.class; a null
        // result throws a NullPointerException with the message above.
        PushDeviceApi api = ((tm.o_2) ((kj.a_2) owner).get()).b(PushDeviceApi.class);
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
      }
    }
  }
}
