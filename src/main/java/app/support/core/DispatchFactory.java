/*
 * A factory that switches on kind to build one of two objects from a stored source object and an
 * instance source. The casts in get() fix what each kind needs, and a mismatched source or
 * provided object throws ClassCastException.
 */
package app.support.core;

public final class DispatchFactory implements app.di.InstanceSource {
    public final int kind;

    public final Object source;
    public final app.di.InstanceSource provider;

    public DispatchFactory(Object module, app.di.InstanceSource provider, int kind) {

        this.kind = kind;
        this.source = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Kind 0 wraps the provided SupportDispatcher in a DispatcherHolder. Every other kind
        // needs source to be a ValuePair of help center ids and list config, plus a provided
        // HelpCenterSource.
        switch (kind) {
            case 0:
                BundleUtils localzendeskAndroidInjectionModule = (BundleUtils) source;
                SupportDispatcher zendeskDispatcher = (SupportDispatcher) provider.get();
                return new DispatcherHolder(zendeskDispatcher);
            default:
                app.shared.ValuePair zendeskZendeskModule = (app.shared.ValuePair) source;
                app.request.ZendeskHelpCenterIds zendeskHelpCenterIds = (app.request.ZendeskHelpCenterIds) zendeskZendeskModule.first;
                app.request.RequestListConfig sectionListConfig = (app.request.RequestListConfig) zendeskZendeskModule.second;
                app.content.HelpCenterSource helpCenterProvider = (app.content.HelpCenterSource) provider.get();
                return new app.helpcenter.ArticleListModel(zendeskHelpCenterIds, sectionListConfig,
                        helpCenterProvider);
        }
    }
}
