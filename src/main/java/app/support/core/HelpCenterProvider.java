/*
 * Each public call ends by sending an ErrorMessage to the caller's Platform g and logging the same
 * text. getArticle first rejects a null id through hasNullParams. Both calls then fetch settings,
 * and the callback hands them to rejectDisabled, whose two branches both report an error and
 * return true.
 */
package app.support.core;

/**
 * Help center provider that rejects every call, either because the settings are missing or
 * because the help center is disabled.
 */
public class HelpCenterProvider implements HelpCenterService {
    public final SettingsProvider client;
    public final ErrorSink errorSink;
    public final ServiceSettings settings;
    public final SessionCache support;
    public final SupportInfo supportInfo;
    
    public HelpCenterProvider(SettingsProvider client, ErrorSink errorSink, ServiceSettings settings, SessionCache support, SupportInfo supportInfo) {
        this.client = client;
        this.errorSink = errorSink;
        this.settings = settings;
        this.support = support;
        this.supportInfo = supportInfo;
    }
    
    @Override
    public void listArticles(ArticleQuery query, app.core2.Platform g) {
        client.getSettings(new app.injection.SettingsCallback(g, 1) {
            @Override
            public void onSuccess(Object object) {
                SdkSettings sdkSettings = (SdkSettings) object;
                rejectDisabled(g, sdkSettings);
            }
        });
    }
    
    @Override
    public void getArticle(Long l, app.core2.Platform g) {
        // Only the id is checked: g is passed separately, not among the varargs, so a null g is
        // not counted as a missing parameter.
        if (hasNullParams(g, l)) {
            return;
        }
        client.getSettings(new app.injection.SettingsCallback(g, 1) {
            @Override
            public void onSuccess(Object object) {
                SdkSettings sdkSettings = (SdkSettings) object;
                rejectDisabled(g, sdkSettings);
            }
        });
    }
    
    /**
     * Returns true when any vararg is null, after logging and, for a non-null g, reporting the
     * error; with no varargs it returns false.
     */
    public boolean hasNullParams(app.core2.Platform g, Object ... objectArray) {
        boolean allPresent = true;
        for (Object object : objectArray) {
            if (object == null) {
                allPresent = false;
            }
        }
        if (!allPresent) {
            app.logging.ZendeskLog.error("ZendeskHelpCenterProvider", "One or more provided parameters are null.");
            if (g != null) {
                g.addSubscriber(new app.errors.ErrorMessage("One or more provided parameters are null."));
            }
            return true;
        }
        return false;
    }
    
    /**
     * Null settings throw NullPointerException here. Missing help center settings and present ones
     * get different messages, but both paths report to a non-null g and return true.
     */
    public boolean rejectDisabled(app.core2.Platform g, SdkSettings sdkSettings) {
        if (!sdkSettings.hasHelpCenterSettings()) {
            app.logging.ZendeskLog.error("ZendeskHelpCenterProvider", "Help Center settings are null. Can not continue with the call");
            if (g != null) {
                g.addSubscriber(new app.errors.ErrorMessage("Help Center settings are null. Can not continue with the call"));
            }
            return true;
        }
        app.logging.ZendeskLog.error("ZendeskHelpCenterProvider",
                "Help Center is disabled in your app's settings. Can not continue with the call");
        if (g != null) {
            g.addSubscriber(new app.errors.ErrorMessage("Help Center is disabled in your app's settings. Can not continue with the call"));
        }
        return true;
    }
}
