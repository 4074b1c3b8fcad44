/*
 * Returns an object chosen by providerId. Id 0 gives the AppModule owner's schedulerAdapter, and
 * any other id gives field b of an an.c1_2 owner. Either value, if null, throws with the message
 * shown below.
 */
package app.injection;

import java.util.Objects;

public final class StoreProvider implements kj.a_2 {
  public final int providerId;

  public final Object owner;

  public StoreProvider(Object owner, int providerId) {
    this.providerId = providerId;
    this.owner = owner;
  }

  @Override public Object get() {
    switch (providerId) {
      case 0: {
        SchedulerAdapter adapter = ((AppModule) this.owner).schedulerAdapter;
        Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
      }

      default: {
        an.b1 value = ((an.c1_2) this.owner).b;
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
      }
    }
  }
}
