/*
 * Gets core settings in one of two ways. If the cache was updated within the last hour, they come
 * from defaultSource; otherwise the full map is fetched from SettingsApi. get() does this on the
 * calling thread, while loadAsync passes the call to ti.b_2 and answers through a ya.w_2 callback.
 * A fetched map goes first to settingsSaver and then to the cache, which stamps the time. Core
 * settings are then read from its "core" entry.
 */
package app.injection;

import android.content.Context;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SettingsProvider implements SettingsSource, SettingsLoader {

    public final SettingsApi settingsApi;
    public final CachedSettingsStore cache;
    public final DefaultSettingsProvider defaultSource;
    public final SettingsSaver settingsSaver;
    public final ValueReader valueReader;
    public final LocaleResolver localeFormatter;
    public final String applicationId;
    public final Context context;

    public SettingsProvider(SettingsApi settingsApi, CachedSettingsStore cache, DefaultSettingsProvider defaultSource, SettingsSaver settingsSaver, ValueReader valueReader, LocaleResolver localeFormatter, String applicationId, Context context) {
        this.settingsApi = settingsApi;
        this.cache = cache;
        this.defaultSource = defaultSource;
        this.settingsSaver = settingsSaver;
        this.valueReader = valueReader;
        this.localeFormatter = localeFormatter;
        this.applicationId = applicationId;
        this.context = context;
    }

    @Override
    public ViewBindingUtil get() {
        // On a hit no request is made. Any later save restarts this one-hour window.
        if (cache.isUpdatedWithin(1L, TimeUnit.HOURS)) {
            return defaultSource.getSettings();
        }

        Locale locale = DeviceLocale.get(context);

        Map<String, he.p_2> settings;
        try {
            // Fetches through l(). A null b in the response counts as no data, and the map is
            // copied so later changes do not touch the response.
            tm.n<Map<String, he.p_2>> response = settingsApi.fetchSettings(localeFormatter.toLocaleTag(locale), applicationId).l();
            settings = response.b == null
                    ? new HashMap<String, he.p_2>(0)
                    : new HashMap<>(response.b);
        } catch (IOException e) {
            // The IOException is logged and handled like an empty result instead of being
            // rethrown.
            si.a_2.b("ZendeskSdkSettingsProvi", "Settings retrieval failed, returning empty map.");
            settings = new HashMap<>(0);
        }

        // An empty map is neither saved nor stamped, so the next call tries the network again. The
        // caller receives a ViewBindingUtil built from epoch zero and 0, not CoreSettingsDefaults.
        if (settings.isEmpty()) {
            return new ViewBindingUtil(new Date(0L), 0);
        }

        settingsSaver.save(settings);

        cache.saveSettings(settings);

        return buildSettings(settings);
    }

    @Override
    public <E extends BaseSettings> void loadAsync(final String key, final Class<E> type, final ya.w_2 callback) {
        // Uses the same one-hour rule as get(). On a hit, the callback gets defaultSource's
        // settings plus the stored value for key read as type, without any request.
        if (cache.isUpdatedWithin(1L, TimeUnit.HOURS)) {
            if (callback != null) {
                callback.w0(new SettingsResult<>(defaultSource.getSettings(), cache.readValue(key, type)));
            }
        } else {
            Locale locale = DeviceLocale.get(context);
            ya.w_2 listener = new ya.w_2() {
                @Override
                public void o0(ti.a_2 error) {
                    // A null callback is tolerated here as on the fresh-cache branch above.
                    if (callback == null) {
                        return;
                    }

                    // When the cache reports an update timestamp, the caller gets the stored
                    // values despite the failure; otherwise the error is passed on.
                    if (cache.hasUpdateTimestamp()) {
                        SettingsResult<E> result = new SettingsResult<>(defaultSource.getSettings(), cache.readValue(key, type));
                        callback.w0(result);
                    } else {
                        callback.o0(error);
                    }
                }

                @Override
                @SuppressWarnings("unchecked")
                public void w0(Object data) {
                    // The data is cast to the settings map without a check. It is saved to
                    // settingsSaver and the cache before the callback runs, and the key's value is
                    // read from this fresh map rather than from the cache.
                    Map<String, he.p_2> settings = (Map<String, he.p_2>) data;
                    settingsSaver.save(settings);
                    cache.saveSettings(settings);

                    if (callback != null) {
                        SettingsResult<E> result = new SettingsResult<>(buildSettings(settings), valueReader.readAs(settings.get(key), type));
                        callback.w0(result);
                    }
                }
            };
            ti.b_2<Map<String, he.p_2>> jsonCallback = new ti.b_2<>(listener);
            settingsApi.fetchSettings(localeFormatter.toLocaleTag(locale), applicationId).T0(jsonCallback);
        }
    }

    public ViewBindingUtil buildSettings(Map<String, he.p_2> settings) {
        // A null map or a missing "core" entry gives a null lookup. Whenever readAs yields null,
        // the shared defaults are returned instead.
        he.p_2 jValue = settings == null ? null : settings.get("core");
        ViewBindingUtil coreSettings = valueReader.readAs(jValue, ViewBindingUtil.class);

        if (coreSettings == null) {
            return CoreSettingsDefaults.DEFAULT;
        }

        return coreSettings;
    }
}
