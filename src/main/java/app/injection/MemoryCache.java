/*
 * Keeps up to 50 objects in an in-memory LRU cache keyed by string, with get, put and remove each
 * synchronized on this instance.
 */
package app.injection;

import android.util.LruCache;

public class MemoryCache implements ObjectCache {


    public final LruCache<String, Object> cache;

    public MemoryCache() {
        // LruCache counts entries unless sizeOf is overridden, so 50 means fifty objects before
        // the least recently used one is evicted.
        cache = new LruCache<>(50);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        synchronized (this) {
            // The cast is unchecked, so a wrong type argument fails only where the caller uses the
            // value.
            return (T) cache.get(key);
        }
    }

    @Override
    public void put(String key, Object object) {
        synchronized (this) {
            cache.put(key, object);
        }
    }

    @Override
    public void remove(String key) {
        synchronized (this) {
            cache.remove(key);
        }
    }

    @Override
    public void clear() {
        cache.evictAll();

    }

    @SuppressWarnings("all")
    @Override
    public <T> T getOrDefault(String key, T defaultValue) {
        // LruCache never holds null values, so null here means the key is absent, and defaultValue
        // is returned.
        T value = get(key);
        if (value == null) return defaultValue;
        else return value;
    }
}
