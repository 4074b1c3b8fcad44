package app.support.core;

import java.util.Locale;

/**
 * Locale and support info configuration, filled from a {@link Builder}.
 */
public class LocaleConfig {
    public final Locale locale;
    public final SupportInfo support;

    public LocaleConfig(LocaleConfig.Builder b) {
        locale = b.locale;
        support = b.support;
    }

    public static class Builder {
        /**
         * Read when the builder is created, so a later change to the default locale does not reach
         * it.
         */
        public Locale locale = Locale.getDefault();
        public SupportInfo support = new DefaultSupportInfo();
    }
}
