/*
 * Hands out the Context stored in the CoreModule, throwing NullPointerException with the provider
 * message when that field is null.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements kj.a_2 {
    public final CoreModule holder;

    public ContextProvider(CoreModule holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        Context context = this.holder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
