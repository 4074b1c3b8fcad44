/*
 * Returns a new StorageInterceptor for kind 0, or otherwise a ConfigMarker taken from a tm.o_2,
 * asking source anew on each get.
 */
package app.injection;

import java.util.Objects;

public final class ApiProvider implements kj.a_2 {
    public final int kind;
    public final kj.a_2 source;

    public ApiProvider(kj.a_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new StorageInterceptor((KeyValueStorage) this.source.get());
            default:
                // source must yield a tm.o_2 here; a null from b(ConfigMarker.class) throws
                // NullPointerException.
                ConfigMarker api = ((tm.o_2) this.source.get()).b(ConfigMarker.class);
                Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                return api;
        }
    }
}
