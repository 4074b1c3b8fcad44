/*
 * Each get() reads the current SettingsSource and CachedSettingsStore and wraps them in a new
 * SettingsProviderInternal. Nothing is cached here, so any sharing depends on those sources.
 */
package app.injection;

public final class SettingsProviderFactory implements kj.a_2 {
  public final kj.a_2<SettingsSource> settingsSource;

  public final kj.a_2<CachedSettingsStore> cache;

  public SettingsProviderFactory(kj.a_2<SettingsSource> settingsSource,
                                 kj.a_2<CachedSettingsStore> cache) {
    this.settingsSource = settingsSource;
    this.cache = cache;
  }

  @Override public Object get() {
    SettingsSource source = settingsSource.get();
    CachedSettingsStore store = cache.get();
    return new SettingsProviderInternal(source, store);
  }
}
