/*
 * Builds an lk.x_2 in three steps. It seeds an lk.x_2.b_2 builder from a base lk.x_2, then passes
 * five objects to builder.a. Last it sets field b to the lk.c_2 value and clears q. Every get()
 * reads all seven sources again and returns a new instance.
 */
package app.injection;

import java.util.Objects;

public final class ConfigProvider implements kj.a_2 {
  public final kj.a_2<lk.x_2> baseConfig;

  public final kj.a_2<HttpClientInterceptor> httpClient;

  public final kj.a_2<JsonSettingsInterceptor> jsonSettings;

  public final kj.a_2<CacheStoreInterceptor> cacheStore;

  public final kj.a_2<SettingsProviderInternal> sessionStore;

  public final kj.a_2<FallbackInterceptor> fallbackSource;

  public final kj.a_2<lk.c_2> clientConfig;

  public ConfigProvider(kj.a_2<lk.x_2> baseConfig,
                        kj.a_2<HttpClientInterceptor> httpClient, kj.a_2<JsonSettingsInterceptor> jsonSettings,
                        kj.a_2<CacheStoreInterceptor> cacheStore,
                        kj.a_2<SettingsProviderInternal> sessionStore,
                        kj.a_2<FallbackInterceptor> fallbackSource,
                        kj.a_2<lk.c_2> clientConfig) {
    this.baseConfig = baseConfig;
    this.httpClient = httpClient;
    this.jsonSettings = jsonSettings;
    this.cacheStore = cacheStore;
    this.sessionStore = sessionStore;
    this.fallbackSource = fallbackSource;
    this.clientConfig = clientConfig;
  }

  @Override public Object get() {
    lk.x_2 client = baseConfig.get();
    HttpClientInterceptor httpClientInterceptor = httpClient.get();
    JsonSettingsInterceptor jsonSettingsInterceptor = jsonSettings.get();
    CacheStoreInterceptor cacheStoreInterceptor = cacheStore.get();
    SettingsProviderInternal settingsProvider = sessionStore.get();
    FallbackInterceptor fallbackInterceptor = fallbackSource.get();
    lk.c_2 cache = clientConfig.get();
    // Only the base is null-checked here, because the builder is seeded from it.
    Objects.requireNonNull(client);
    lk.x_2.b_2 builder = new lk.x_2.b_2(client);
    // The five a calls run in a fixed order, from the settings provider first to the fallback
    // last. Keep that order when adding entries, since the builder receives them one after
    // another.
    builder.a(settingsProvider);
    builder.a(httpClientInterceptor);
    builder.a(cacheStoreInterceptor);
    builder.a(jsonSettingsInterceptor);
    builder.a(fallbackInterceptor);
    builder.b = cache;
    builder.q = null;
    return new lk.x_2(builder);
  }
}
