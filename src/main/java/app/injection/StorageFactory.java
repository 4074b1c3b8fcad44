/*
 * Builds a new PushRegistrarImpl on each get from a push device API, identity storage, a storage
 * provider, a component holder and a push device store. It also passes app information derived
 * from the Android Context.
 */
package app.injection;

import android.content.Context;

public final class StorageFactory implements kj.a_2 {
    public final kj.a_2<PushDeviceApi> apiProvider;
    public final kj.a_2<IdentityStorage> deviceIdStorageProvider;
    public final kj.a_2<StorageProvider> storageProvider;
    /**
     * Supplies the ComponentHolder passed fourth to PushRegistrarImpl; wire it by its generic type
     * rather than its name.
     */
    public final kj.a_2<ComponentHolder> mDeviceIdProvider;
    public final kj.a_2<PushDeviceStore> mDeviceStoreProvider;
    public final kj.a_2<Context> contextProvider;

    public StorageFactory(kj.a_2<PushDeviceApi> apiProvider, kj.a_2<IdentityStorage> deviceIdStorageProvider,
            kj.a_2<StorageProvider> storageProvider, kj.a_2<ComponentHolder> mDeviceIdProvider,
            kj.a_2<PushDeviceStore> mDeviceStoreProvider, kj.a_2<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.deviceIdStorageProvider = deviceIdStorageProvider;
        this.storageProvider = storageProvider;
        this.mDeviceIdProvider = mDeviceIdProvider;
        this.mDeviceStoreProvider = mDeviceStoreProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        PushDeviceApi api = this.apiProvider.get();
        IdentityStorage identityStorage = this.deviceIdStorageProvider.get();
        StorageProvider storage = this.storageProvider.get();
        ComponentHolder holder = this.mDeviceIdProvider.get();
        PushDeviceStore deviceStore = this.mDeviceStoreProvider.get();
        Context context = this.contextProvider.get();
        // The Context is the only value not passed on directly: it is converted through
        // AppInfo.fromContext, so each call derives the app info again.
        return new PushRegistrarImpl(api, identityStorage, storage, holder, deviceStore, AppInfo.fromContext(context));
    }
}
