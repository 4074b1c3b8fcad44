/*
 * Builds either a ConfigCache or a k8.a_2 depending on kind, asking storageProvider for its input
 * on every get call.
 */
package app.injection;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import app.support.SupportModule;

public final class CacheProvider implements kj.a_2 {
    public final int kind;
    public final Object source;
    public final kj.a_2 storageProvider;

    public CacheProvider(Object source, kj.a_2 storageProvider, int kind) {
        this.kind = kind;
        this.source = source;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                CoreModule coreModule = (CoreModule) this.source;
                ValueReader reader = (ValueReader) this.storageProvider.get();
                Objects.requireNonNull(coreModule);
                // The CoreModule is only null-checked; the cache is built from the reader alone.
                return new ConfigCache(reader);
            default:
                SupportModule supportModule = (SupportModule) this.source;
                StorageManager storage = (StorageManager) this.storageProvider.get();
                Objects.requireNonNull(supportModule);
                k8.a_2 cache;
                try {
                    // The folder is "request" inside storage.getCacheDirectory(); with
                    // SessionStorage2 that call first creates the parent directory if it is
                    // missing.
                    cache = k8.a_2.g(new File(storage.getCacheDirectory(), "request"), 1, 1, 20971520L);
                } catch (IOException e) {
                    e.printStackTrace();
                    cache = null;
                }
                // An IOException leaves cache null after printing the trace, so this check turns
                // the failure into a NullPointerException with this message.
                Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
                return cache;
        }
    }
}
