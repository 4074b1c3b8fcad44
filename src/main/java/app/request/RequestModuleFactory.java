/*
 * Assembles a Dependencies.Pair from five providers plus a new RequestInfoMerger. The pair holds
 * the sorted config and a cached layer. That layer combines a Dao over the uploader with an
 * Executors2 built from both executors, the data store and the key "remote_request_infos". Each
 * get pulls every provider once and builds fresh wrapper objects, so no wrapper is shared between
 * calls.
 */
package app.request;

import app.support.core.DataStore;
import app.support.core.RequestInfoMerger;
import app.support.core.SupportSdkUploader;

import inject.InstanceProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class RequestModuleFactory implements InstanceProvider {
    public final InstanceProvider<Dependencies.Sorted> configProvider;
    public final InstanceProvider<DataStore> bridgeProvider;
    public final InstanceProvider<SupportSdkUploader> retrofitProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<ExecutorService> serviceProvider;

    public RequestModuleFactory(InstanceProvider<Dependencies.Sorted> configProvider, InstanceProvider<DataStore> bridgeProvider, InstanceProvider<SupportSdkUploader> retrofitProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<ExecutorService> serviceProvider) {
        this.configProvider = configProvider;
        this.bridgeProvider = bridgeProvider;
        this.retrofitProvider = retrofitProvider;
        this.executorProvider = executorProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // All providers are read before any object is built, so a provider that throws stops get
        // before any wrapper exists.
        Dependencies.Sorted config = this.configProvider.get();
        DataStore bridge = this.bridgeProvider.get();
        SupportSdkUploader retrofit = this.retrofitProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorService service = this.serviceProvider.get();
        return new Dependencies.Pair(
                config,
                new Dependencies.Cached(
                        new Dependencies.Dao(retrofit),
                        new Dependencies.Executors2(executor, service, bridge, "remote_request_infos")
                ),
                new RequestInfoMerger()
        );
    }
}
