/*
 * One shared instance whose get() creates a new five-thread scheduled pool using
 * SchedulerThreadFactory. Each call makes a separate pool.
 */
package app.injection;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements kj.a_2 {
  public static final SchedulerProvider INSTANCE = new SchedulerProvider();

  @Override public Object get() {
    ScheduledExecutorService service = Executors.newScheduledThreadPool(5, new SchedulerThreadFactory());
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
