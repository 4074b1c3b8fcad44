/*
 * Builds a new LocalizedContent on each get() call, from one ContentClient and one Locale pulled
 * from their sources at that moment; bundleUtils is stored with the sources.
 */
package app.support.core;

import java.util.Locale;

public final class LocaleProviderFactory implements app.di.InstanceSource {
    public final BundleUtils bundleUtils;
    public final app.di.InstanceSource<app.injection.ContentClient> providerProvider;
    public final app.di.InstanceSource<Locale> localeProvider;
    
    public LocaleProviderFactory(BundleUtils bundleUtils, app.di.InstanceSource<app.injection.ContentClient> providerProvider, app.di.InstanceSource<Locale> localeProvider) {
        this.bundleUtils = bundleUtils;
        this.providerProvider = providerProvider;
        this.localeProvider = localeProvider;
    }
    
    @Override
    public Object get() {
        app.injection.ContentClient providerProvider = this.providerProvider.get();
        Locale localeProvider = this.localeProvider.get();
        return new LocalizedContent(providerProvider, localeProvider);
    }
}
