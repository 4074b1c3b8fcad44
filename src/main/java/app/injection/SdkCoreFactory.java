/*
 * Assembles a new SdkCore on each get from twelve providers. They cover storage, settings,
 * identity, session, configuration, cache, app settings, a scheduled executor, the Android
 * Context, an IdentityProvider, client info and push registration. Each provider is called once
 * per get, in field order, and the results go straight to the SdkCore constructor.
 */
package app.injection;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SdkCoreFactory implements kj.a_2 {
    public final kj.a_2<StorageProvider> storageProvider;
    public final kj.a_2<SettingsProvider> settingsProvider;
    public final kj.a_2<IdentityManager> identityProvider;
    public final kj.a_2<SessionProvider> sessionProvider;
    public final kj.a_2<SdkConfiguration> configProvider;
    public final kj.a_2<ObjectCache> cacheProvider;
    public final kj.a_2<AppSettings> serializerProvider;
    public final kj.a_2<ScheduledExecutorService> schedulerProvider;
    public final kj.a_2<Context> contextProvider;
    /**
     * Supplies the IdentityProvider passed to SdkCore; wire it by its generic type rather than its
     * name.
     */
    public final kj.a_2<IdentityProvider> jwtProvider;
    public final kj.a_2<ClientInfo> clientProvider;
    public final kj.a_2<PushRegistrar> apiProvider;

    public SdkCoreFactory(kj.a_2<StorageProvider> storageProvider, kj.a_2<SettingsProvider> settingsProvider,
            kj.a_2<IdentityManager> identityProvider, kj.a_2<SessionProvider> sessionProvider,
            kj.a_2<SdkConfiguration> configProvider, kj.a_2<ObjectCache> cacheProvider,
            kj.a_2<AppSettings> serializerProvider, kj.a_2<ScheduledExecutorService> schedulerProvider,
            kj.a_2<Context> contextProvider, kj.a_2<IdentityProvider> jwtProvider,
            kj.a_2<ClientInfo> clientProvider, kj.a_2<PushRegistrar> apiProvider) {
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
        this.identityProvider = identityProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.serializerProvider = serializerProvider;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.jwtProvider = jwtProvider;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Each call builds a fresh SdkCore; any sharing of its parts between calls depends on the
        // providers returning shared instances.
        StorageProvider storage = storageProvider.get();
        SettingsProvider settings = settingsProvider.get();
        IdentityManager identityManager = identityProvider.get();
        SessionProvider session = sessionProvider.get();
        SdkConfiguration configuration = configProvider.get();
        ObjectCache cache = cacheProvider.get();
        AppSettings appSettings = serializerProvider.get();
        ScheduledExecutorService scheduler = schedulerProvider.get();
        Context context = contextProvider.get();
        IdentityProvider identity = jwtProvider.get();
        ClientInfo clientInfo = clientProvider.get();
        PushRegistrar pushRegistrar = apiProvider.get();
        // The constructor order differs from the fetch order. The context is passed sixth, before
        // appSettings, cache and scheduler, so any edit here must follow SdkCore's parameter list
        // rather than the field order.
        return new SdkCore(storage, settings, identityManager, session, configuration, context, appSettings, cache,
                scheduler, identity, clientInfo, pushRegistrar);
    }
}
