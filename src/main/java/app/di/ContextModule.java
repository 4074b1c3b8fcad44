/*
 * Returns the Context held in the module's a field and throws NullPointerException with a fixed
 * message if it is null.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

public final class ContextModule implements kj.a_2 {
    public static Context provideContext(bj.a_2 module) {
        Context context = module.a;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
