/*
 * Returns one of three objects chosen by providerId, reading the owner on each call. Id 0 gives
 * the AppModule's networkInfo. Id 1 gives a new SettingsStorage around the KeyValueStore from the
 * owner's get(). Any other id gives field b of the owner's an.a1_2 field a.
 */
package app.injection;

import java.util.Objects;

public final class MiscProvider implements kj.a_2 {
  public final int providerId;

  public final Object owner;

  public MiscProvider(Object owner, int providerId) {
    this.providerId = providerId;
    this.owner = owner;
  }

  @Override public Object get() {
    switch (providerId) {
      case 0: {
        NetworkInfo networkInfo = ((AppModule) this.owner).networkInfo;
        Objects.requireNonNull(networkInfo, "Cannot return null from a non-@Nullable @Provides method");
        return networkInfo;
      }

      case 1: {
        KeyValueStore store = (KeyValueStore) ((kj.a_2) this.owner).get();
        String storageName = StorageModule.NAME;
        // A new wrapper is made on every call, and this branch has no null check.
        return new SettingsStorage(store);
      }

      default: {
        an.k2 holder = ((an.a1_2) this.owner).a.b;
        Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
      }
    }
  }
}
