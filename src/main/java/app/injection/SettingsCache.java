/*
 * Stores fetched settings in a KeyValueStore together with a millisecond timestamp under
 * last_settings_update, and answers freshness checks against that stamp. Every access locks on the
 * store itself, so callers going through this class see each update whole.
 */
package app.injection;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SettingsCache implements CachedSettingsStore {

    private static final String LAST_SETTINGS_UPDATE_TAG = "last_settings_update";

    public final KeyValueStore store;

    public SettingsCache(KeyValueStore store) {
        this.store = store;
    }

    @Override
    public boolean hasUpdateTimestamp() {
        synchronized (store) {
            return ui.c_2.a(store.getRawValue(LAST_SETTINGS_UPDATE_TAG));
        }
    }

    @Override
    public <E> E readValue(String key, Class<E> type) {
        synchronized (store) {
            return store.getValue(key, type);
        }
    }

    @Override
    public void saveSettings(Map<String, he.p_2> settings) {

        synchronized (store) {
            // The stamp is written under the same lock as the entries, so readers here never see a
            // new stamp with settings only partly written.
            store.putValue(LAST_SETTINGS_UPDATE_TAG, System.currentTimeMillis());

            for (Map.Entry<String,  he.p_2> entry : settings.entrySet()) {
                store.putValue(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void clear() {
        synchronized (store) {
            store.clear();
        }
    }

    @Override
    public boolean isUpdatedWithin(long amount, TimeUnit unit) {
        Long lastUpdate;
        synchronized (store) {
            lastUpdate = store.getValue(LAST_SETTINGS_UPDATE_TAG, Long.class);
        }

        // A stamp of -1 counts as missing. Example: 1 HOURS converts to 3,600,000 ms, so a stamp
        // 3,599,999 ms old is fresh and one 3,600,000 ms old is not.
        if (lastUpdate == null || lastUpdate == -1L) {
            return false;
        }

        long timeLimit = TimeUnit.MILLISECONDS.convert(amount, unit);
        return System.currentTimeMillis() - lastUpdate < timeLimit;
    }
}
