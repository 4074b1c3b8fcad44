package app.support.core;

/**
 * Holds the current locale configuration.
 */
public class SettingsHolder {
    /**
     * Public and not final, so the config can be swapped after construction.
     */
    public LocaleConfig settings;

    public SettingsHolder(LocaleConfig settings) {
        this.settings = settings;
    }
}
