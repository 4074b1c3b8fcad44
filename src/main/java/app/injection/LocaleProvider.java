/*
 * Despite the name, kind 0 returns the Context held by an AppModule; every other kind returns the
 * Locale from a SettingsHolder's settings.
 */
package app.injection;

import android.content.Context;

import java.util.Locale;
import java.util.Objects;

import app.support.core.SettingsHolder;

public final class LocaleProvider implements kj.a_2 {
    public final int kind;
    public final Object source;

    public LocaleProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Context context = ((AppModule) this.source).context;
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            default:
                // source must be a SettingsHolder here, or the cast throws ClassCastException; a
                // null settings object throws NullPointerException before the locale check.
                Locale locale = ((SettingsHolder) this.source).settings.locale;

                Objects.requireNonNull(locale, "Cannot return null from a non-@Nullable @Provides method");
                return locale;
        }
    }
}
