/*
 * Builds a new DefaultSettingsProvider on each get from providers of a DeviceProvider, a
 * SessionProvider, a Storage and an ObjectCache.
 */
package app.injection;

public final class SettingsFactory implements kj.a_2 {
    public final kj.a_2<DeviceProvider> deviceProvider;
    public final kj.a_2<SessionProvider> sessionProvider;
    public final kj.a_2<Storage> storageProvider;
    public final kj.a_2<ObjectCache> cacheProvider;

    public SettingsFactory(kj.a_2<DeviceProvider> deviceProvider, kj.a_2<SessionProvider> sessionProvider,
            kj.a_2<Storage> storageProvider, kj.a_2<ObjectCache> cacheProvider) {
        this.deviceProvider = deviceProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        DeviceProvider device = this.deviceProvider.get();
        SessionProvider session = this.sessionProvider.get();
        Storage storage = this.storageProvider.get();
        ObjectCache cache = this.cacheProvider.get();
        // DefaultSettingsProvider takes the session before the device, the reverse of the order
        // they are fetched in.
        return new DefaultSettingsProvider(session, device, storage, cache);
    }
}
