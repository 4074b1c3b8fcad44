/*
 * Holds a document-list configuration and a locale resolver in final fields, set once by the
 * constructor.
 */
package app.support.core;

public class ServiceSettings {
    public final DocumentListFragment config;
    public final app.injection.LocaleResolver clock;

    public ServiceSettings(DocumentListFragment config, app.injection.LocaleResolver clock) {
        this.config = config;
        this.clock = clock;
    }
}
