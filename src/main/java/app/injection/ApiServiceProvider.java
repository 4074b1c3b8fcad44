/*
 * Assembles a new ApiService on every get call from seven injected providers, each asked once per
 * call in the order the constructor takes them.
 */
package app.injection;

import java.util.concurrent.ExecutorService;

public final class ApiServiceProvider implements kj.a_2 {
    public final kj.a_2<UserManager> userProvider;
    public final kj.a_2<SettingsStorage> settingsProvider;
    /**
     * Field names do not match what they yield: tokenProvider gives a ValueReader, pushProvider an
     * IdentityStorage and authProvider a ClientInfo.
     */
    public final kj.a_2<ValueReader> tokenProvider;
    public final kj.a_2<IdentityStorage> pushProvider;
    public final kj.a_2<ClientInfo> authProvider;
    public final kj.a_2<DataStorage> storageProvider;
    public final kj.a_2<ExecutorService> executorProvider;

    public ApiServiceProvider(kj.a_2<UserManager> userProvider, kj.a_2<SettingsStorage> settingsProvider, kj.a_2<ValueReader> tokenProvider, kj.a_2<IdentityStorage> pushProvider, kj.a_2<ClientInfo> authProvider, kj.a_2<DataStorage> storageProvider, kj.a_2<ExecutorService> executorProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.tokenProvider = tokenProvider;
        this.pushProvider = pushProvider;
        this.authProvider = authProvider;
        this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        // The providers are invoked in this order, so any side effects of their get calls run user
        // first and executor last; nothing is cached between calls.
        UserManager user = this.userProvider.get();
        SettingsStorage settings = this.settingsProvider.get();
        ValueReader reader = this.tokenProvider.get();
        IdentityStorage identityStorage = this.pushProvider.get();
        ClientInfo clientInfo = this.authProvider.get();
        DataStorage storage = this.storageProvider.get();
        ExecutorService executor = this.executorProvider.get();
        return new ApiService(user, settings, reader, identityStorage, clientInfo, storage, executor);
    }
}
