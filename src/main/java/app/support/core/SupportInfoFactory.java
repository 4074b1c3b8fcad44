/*
 * Builds a new LocalizedSettings on each get() call from a settings source, a Locale and a locale
 * resolver; bundleUtils is stored with the sources.
 */
package app.support.core;

import java.util.Locale;

public final class SupportInfoFactory implements app.di.InstanceSource {
    public final BundleUtils bundleUtils;
    public final app.di.InstanceSource<app.injection.SettingsSource> infoProvider;
    public final app.di.InstanceSource<Locale> localeProvider;
    public final app.di.InstanceSource<app.injection.LocaleResolver> resolverProvider;
    
    public SupportInfoFactory(BundleUtils bundleUtils, app.di.InstanceSource<app.injection.SettingsSource> infoProvider, app.di.InstanceSource<Locale> localeProvider, app.di.InstanceSource<app.injection.LocaleResolver> resolverProvider) {
        this.bundleUtils = bundleUtils;
        this.infoProvider = infoProvider;
        this.localeProvider = localeProvider;
        this.resolverProvider = resolverProvider;
    }
    
    @Override
    public Object get() {
        app.injection.SettingsSource infoProvider = this.infoProvider.get();
        Locale localeProvider = this.localeProvider.get();
        app.injection.LocaleResolver resolverProvider = this.resolverProvider.get();
        return new LocalizedSettings(infoProvider, resolverProvider, localeProvider);
    }
}
