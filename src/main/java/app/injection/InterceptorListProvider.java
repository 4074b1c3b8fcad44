/*
 * Returns the ClientInfo of a CoreModule for kind 0, or for any other kind a one-element list
 * holding a new SupportEntry.
 */
package app.injection;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.support.SupportModule;
import app.support.core.SupportEntry;

public final class InterceptorListProvider implements kj.a_2 {
    public final int kind;
    public final Object value;

    public InterceptorListProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                ClientInfo clientInfo = ((CoreModule) this.value).clientInfo;
                Objects.requireNonNull(clientInfo, "Cannot return null from a non-@Nullable @Provides method");
                return clientInfo;
            default:
                Objects.requireNonNull((SupportModule) this.value);
                // The source is only checked for null. Each call builds a new SupportEntry in an
                // immutable single-element list, so callers cannot add entries to it.
                List<SupportEntry> entries = Collections.singletonList(new SupportEntry());
                Objects.requireNonNull(entries, "Cannot return null from a non-@Nullable @Provides method");
                return entries;
        }
    }
}
