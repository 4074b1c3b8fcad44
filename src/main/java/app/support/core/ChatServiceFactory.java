/*
 * Builds a new ChatSession on each get() call by pulling one instance from each of eight sources.
 * bundleUtils is stored alongside the sources. The ServiceFactory source contributes only its
 * getClient() result, which becomes the session's dispatcher. Every get() asks each source again,
 * so whether sessions share collaborators depends on those sources.
 */
package app.support.core;

public final class ChatServiceFactory implements app.di.InstanceSource {
    public final BundleUtils bundleUtils;
    public final app.di.InstanceSource<SupportSdkUploader> uploaderProvider;
    public final app.di.InstanceSource<RequestStore> requestStoreProvider;
    public final app.di.InstanceSource<HelpCenterService> handlerProvider;
    public final app.di.InstanceSource<SettingsProvider> stateProvider;
    public final app.di.InstanceSource<app.injection.ServiceFactory> serviceFactoryProvider;
    public final app.di.InstanceSource<ErrorSink> errorSinkProvider;
    public final app.di.InstanceSource<SupportInfo> supportProvider;
    public final app.di.InstanceSource<SessionLookup> sessionLookupProvider;
    
    public ChatServiceFactory(BundleUtils bundleUtils, app.di.InstanceSource<SupportSdkUploader> uploaderProvider, app.di.InstanceSource<RequestStore> requestStoreProvider, app.di.InstanceSource<HelpCenterService> handlerProvider, app.di.InstanceSource<SettingsProvider> stateProvider, app.di.InstanceSource<app.injection.ServiceFactory> serviceFactoryProvider, app.di.InstanceSource<ErrorSink> errorSinkProvider, app.di.InstanceSource<SupportInfo> supportProvider, app.di.InstanceSource<SessionLookup> sessionLookupProvider) {
        this.bundleUtils = bundleUtils;
        this.uploaderProvider = uploaderProvider;
        this.requestStoreProvider = requestStoreProvider;
        this.handlerProvider = handlerProvider;
        this.stateProvider = stateProvider;
        this.serviceFactoryProvider = serviceFactoryProvider;
        this.errorSinkProvider = errorSinkProvider;
        this.supportProvider = supportProvider;
        this.sessionLookupProvider = sessionLookupProvider;
    }
    
    @Override
    public Object get() {
        SupportSdkUploader uploaderProvider = this.uploaderProvider.get();
        RequestStore requestStoreProvider = this.requestStoreProvider.get();
        HelpCenterService handlerProvider = this.handlerProvider.get();
        SettingsProvider stateProvider = this.stateProvider.get();
        app.injection.ServiceFactory serviceFactoryProvider = this.serviceFactoryProvider.get();
        ErrorSink errorSinkProvider = this.errorSinkProvider.get();
        SupportInfo supportProvider = this.supportProvider.get();
        SessionLookup sessionLookupProvider = this.sessionLookupProvider.get();
        // serviceFactoryProvider.getClient() is evaluated here, after all eight sources have been
        // read.
        return new ChatSession(uploaderProvider, requestStoreProvider, handlerProvider, stateProvider, errorSinkProvider, serviceFactoryProvider.getClient(), supportProvider, sessionLookupProvider);
    }
}
