/*
 * Returns an object chosen by providerId. Id 0 gives the AppModule owner's messageDispatcher and
 * fails on null. Any other id takes a Storage from the owner's get() and wraps it in a new
 * SessionStorage each time.
 */
package app.injection;

import java.util.Objects;

public final class ModuleProvider implements kj.a_2 {
  public final int providerId;

  public final Object owner;

  public ModuleProvider(Object owner, int providerId) {
    this.providerId = providerId;
    this.owner = owner;
  }

  @Override public Object get() {
    switch (providerId) {
      case 0: {
        MessageDispatcher dispatcher = ((AppModule) owner).messageDispatcher;
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
        return dispatcher;
      }

      default: {
        Storage storage = (Storage) ((kj.a_2) owner).get();
        String storageName = StorageModule.NAME;
        return new SessionStorage(storage);
      }
    }
  }
}
