/*
 * Passes through the ScheduledExecutorService from the wrapped source. A null result becomes an
 * immediate NullPointerException, so consumers never receive null.
 */
package app.injection;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class NonNullSchedulerProvider implements kj.a_2 {
  public final kj.a_2<ScheduledExecutorService> scheduler;

  public NonNullSchedulerProvider(kj.a_2<ScheduledExecutorService> scheduler) {
    this.scheduler = scheduler;
  }

  @Override public Object get() {
    ScheduledExecutorService service = scheduler.get();
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
