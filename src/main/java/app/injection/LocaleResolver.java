package app.injection;

import app.util.StringChecks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleResolver {

    // Map of legacy to current language code
    public static final Map<String,String> languageAliases = new HashMap<>();

    static {

        // Maps legacy codes to current ones, so Locale("iw", "IL") yields "he-il" and Locale("nb")
        // yields "no".
        languageAliases.put("iw", "he");
        languageAliases.put("nb", "no");
        languageAliases.put("in", "id");
        languageAliases.put("ji", "yi");
    }

    /**
     * Builds a lower-case language tag ("language" or "language-country") for the given locale,
     * falling back to the default locale when no language is set.
     */
    public String toLocaleTag(Locale currentLocale) {
        // A null locale, or one with an empty language, falls back to Locale.getDefault(). The
        // country is then read from that fallback too.
        if(currentLocale == null || !StringChecks.hasLength(currentLocale.getLanguage())) {
            currentLocale = Locale.getDefault();
        }

        final String language = languageAliases.containsKey(currentLocale.getLanguage())
                ? languageAliases.get(currentLocale.getLanguage())
                : currentLocale.getLanguage();

        StringBuilder localeStringBuilder = new StringBuilder(language);

        if(StringChecks.hasLength(currentLocale.getCountry())) {
            localeStringBuilder.append("-");
            localeStringBuilder.append(currentLocale.getCountry());
        }

        return localeStringBuilder.toString().toLowerCase();
    }

}
