/*
 * Builds a RequestDependencies on each get by taking one instance from each of four providers in a
 * fixed order: module, storage, error sink, fetcher. Whether those instances are shared or fresh
 * depends on the providers, not on this factory.
 */
package app.request;

import app.support.core.ErrorSink;
import app.support.core.SettingsFetcher;

import app.injection.MemoryCache;

import inject.InstanceProvider;

public final class RequestDependenciesFactory implements InstanceProvider {
    public final InstanceProvider<Dependencies.Pair> moduleProvider;
    public final InstanceProvider<MemoryCache> storageProvider;
    public final InstanceProvider<ErrorSink> cacheProvider;
    public final InstanceProvider<SettingsFetcher> fetcherProvider;

    public RequestDependenciesFactory(InstanceProvider<Dependencies.Pair> moduleProvider, InstanceProvider<MemoryCache> storageProvider, InstanceProvider<ErrorSink> cacheProvider, InstanceProvider<SettingsFetcher> fetcherProvider) {
        this.moduleProvider = moduleProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public Object get() {
        // Each provider is called once per get, so a provider that creates new objects yields a
        // distinct set every time.
        Dependencies.Pair module = this.moduleProvider.get();
        MemoryCache storage = this.storageProvider.get();
        ErrorSink cache = this.cacheProvider.get();
        SettingsFetcher fetcher = this.fetcherProvider.get();
        // The Pair is passed where a Dependencies is expected, which the compiler allows only
        // because Pair is a Dependencies subtype.
        return new RequestDependencies(module, storage, cache, fetcher);
    }
}
