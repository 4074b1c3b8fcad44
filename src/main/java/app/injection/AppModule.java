/*
 * Holds twelve values passed in at construction, in final fields for providers to read;
 * LocaleProvider takes context from it and StorageProvider takes the AppSettings.
 */
package app.injection;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class AppModule {
    public final StorageManager sessionStorage;
    public final ErrorHandler database;
    public final NetworkManager network;
    public final ServiceFactory preferences;
    public final LifecycleManager lifecycle;
    public final Context context;
    public final AppSettings logger;
    public final TaskScheduler scheduler;
    public final ScheduledExecutorService executor;
    public final IdentityProvider dispatcher;
    public final ClientInfo config;
    public final PushRegistrar pushRegistrar;

    public AppModule(ErrorHandler errorHandler, ServiceFactory serviceFactory, NetworkManager networkManager, StorageManager storageManager, LifecycleManager lifecycleManager, Context context, AppSettings appSettings, TaskScheduler taskScheduler, ScheduledExecutorService scheduledExecutorService, IdentityProvider identityProvider, ClientInfo clientInfo, PushRegistrar pushRegistrar) {
        // Several field names do not match their types: database holds the ErrorHandler,
        // preferences the ServiceFactory, logger the AppSettings, dispatcher the IdentityProvider
        // and config the ClientInfo. Go by type when reading them.
        this.database = errorHandler;
        this.preferences = serviceFactory;
        this.network = networkManager;
        this.sessionStorage = storageManager;
        this.lifecycle = lifecycleManager;
        this.context = context;
        this.logger = appSettings;
        this.scheduler = taskScheduler;
        this.executor = scheduledExecutorService;
        this.dispatcher = identityProvider;
        this.config = clientInfo;
        this.pushRegistrar = pushRegistrar;
    }
}
