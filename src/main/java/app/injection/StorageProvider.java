/*
 * Kind 0 returns the AppSettings held in an AppModule's logger field; any other kind returns a new
 * DefaultHistoryStore.
 */
package app.injection;

import java.util.Objects;

import app.resources.ResourceIds;
import app.support.core.DefaultHistoryStore;

public final class StorageProvider implements kj.a_2 {
    public final int kind;
    public final Object source;

    public StorageProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Static form of the kind 0 lookup; throws NullPointerException when logger is null.
     */
    public static AppSettings provideAppSettings(AppModule appModule) {
        AppSettings appSettings = appModule.logger;
        Objects.requireNonNull(appSettings, "Cannot return null from a non-@Nullable @Provides method");
        return appSettings;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return provideAppSettings((AppModule) this.source);
            default:
                // The ResourceIds source is only null-checked; each call returns a fresh store.
                Objects.requireNonNull((ResourceIds) this.source);
                return new DefaultHistoryStore();
        }
    }
}
