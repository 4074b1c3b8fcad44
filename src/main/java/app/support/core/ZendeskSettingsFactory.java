/*
 * Builds a new SettingsRepository on each get() call from the app settings and settings storage
 * pulled from their sources; the module is stored but get() does not read it.
 */
package app.support.core;

public final class ZendeskSettingsFactory implements app.di.InstanceSource {
    public final app.common.PaddingModule module;
    public final app.di.InstanceSource<app.injection.ZendeskAppSettings> settingsProvider;
    public final app.di.InstanceSource<SettingsStorage> provider;
    
    public ZendeskSettingsFactory(app.common.PaddingModule module, app.di.InstanceSource<app.injection.ZendeskAppSettings> settingsProvider, app.di.InstanceSource<SettingsStorage> provider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.provider = provider;
    }
    
    @Override
    public Object get() {
        app.injection.ZendeskAppSettings settingsProvider = this.settingsProvider.get();
        SettingsStorage provider = this.provider.get();
        return new SettingsRepository(settingsProvider, provider);
    }
}
