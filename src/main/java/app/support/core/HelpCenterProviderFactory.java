/*
 * Builds a new HelpCenterProvider on each get() call from five sources, asking each source again
 * every time. bundleUtils is stored with the sources. The numbered field names map by type: first
 * supplies the SettingsProvider, second the SessionCache and third the SupportInfo.
 */
package app.support.core;

public final class HelpCenterProviderFactory implements app.di.InstanceSource {
    public final BundleUtils bundleUtils;
    public final app.di.InstanceSource<SettingsProvider> firstProvider;
    public final app.di.InstanceSource<ErrorSink> errorSinkProvider;
    public final app.di.InstanceSource<ServiceSettings> settingsProvider;
    public final app.di.InstanceSource<SessionCache> secondProvider;
    public final app.di.InstanceSource<SupportInfo> thirdProvider;
    
    public HelpCenterProviderFactory(BundleUtils bundleUtils, app.di.InstanceSource<SettingsProvider> firstProvider, app.di.InstanceSource<ErrorSink> errorSinkProvider, app.di.InstanceSource<ServiceSettings> settingsProvider, app.di.InstanceSource<SessionCache> secondProvider, app.di.InstanceSource<SupportInfo> thirdProvider) {
        this.bundleUtils = bundleUtils;
        this.firstProvider = firstProvider;
        this.errorSinkProvider = errorSinkProvider;
        this.settingsProvider = settingsProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
    
    @Override
    public Object get() {
        SettingsProvider first = this.firstProvider.get();
        ErrorSink errorSink = this.errorSinkProvider.get();
        ServiceSettings settings = this.settingsProvider.get();
        SessionCache second = this.secondProvider.get();
        SupportInfo third = this.thirdProvider.get();
        return new HelpCenterProvider(first, errorSink, settings, second, third);
    }
}
