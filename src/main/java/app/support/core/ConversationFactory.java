/*
 * Builds a new ConversationProvider on each get() call from eight sources, asking each source
 * again every time. bundleUtils is stored with the sources. Sources are read in field order, while
 * the constructor takes the timestamp mapper before the identity provider, so the arguments follow
 * ConversationProvider's parameter order rather than this one.
 */
package app.support.core;

public final class ConversationFactory implements app.di.InstanceSource {
    public final BundleUtils bundleUtils;
    public final app.di.InstanceSource<SettingsProvider> stateProvider;
    public final app.di.InstanceSource<app.injection.IdentityProvider> identityProvider;
    public final app.di.InstanceSource<TimestampMapper> timestampMapperProvider;
    public final app.di.InstanceSource<UpdateQueue> queueProvider;
    public final app.di.InstanceSource<HistoryStore> storeProvider;
    public final app.di.InstanceSource<SupportInfo> supportProvider;
    public final app.di.InstanceSource<DeviceInfo> deviceInfoProvider;
    public final app.di.InstanceSource<ErrorSink> errorSinkProvider;
    
    public ConversationFactory(BundleUtils bundleUtils, app.di.InstanceSource<SettingsProvider> stateProvider, app.di.InstanceSource<app.injection.IdentityProvider> identityProvider, app.di.InstanceSource<TimestampMapper> timestampMapperProvider, app.di.InstanceSource<UpdateQueue> queueProvider, app.di.InstanceSource<HistoryStore> storeProvider, app.di.InstanceSource<SupportInfo> supportProvider, app.di.InstanceSource<DeviceInfo> deviceInfoProvider, app.di.InstanceSource<ErrorSink> errorSinkProvider) {
        this.bundleUtils = bundleUtils;
        this.stateProvider = stateProvider;
        this.identityProvider = identityProvider;
        this.timestampMapperProvider = timestampMapperProvider;
        this.queueProvider = queueProvider;
        this.storeProvider = storeProvider;
        this.supportProvider = supportProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.errorSinkProvider = errorSinkProvider;
    }
    
    @Override
    public Object get() {
        SettingsProvider stateProvider = this.stateProvider.get();
        app.injection.IdentityProvider identityProvider = this.identityProvider.get();
        TimestampMapper timestampMapperProvider = this.timestampMapperProvider.get();
        UpdateQueue queueProvider = this.queueProvider.get();
        HistoryStore storeProvider = this.storeProvider.get();
        SupportInfo supportProvider = this.supportProvider.get();
        DeviceInfo deviceInfoProvider = this.deviceInfoProvider.get();
        ErrorSink errorSinkProvider = this.errorSinkProvider.get();
        return new ConversationProvider(stateProvider, timestampMapperProvider, identityProvider, queueProvider, storeProvider, supportProvider, deviceInfoProvider, errorSinkProvider);
    }
}
