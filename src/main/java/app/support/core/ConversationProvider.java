/*
 * Routes both fetch calls through state.getSettings and decides in the callback. checkSettings
 * returns false for any input, so each successful settings delivery ends in denyAccess, which
 * reports the error back through the same Platform g. recordUpdate is the only method that reaches
 * a collaborator other than the settings source: it hands straight to the update queue.
 */
package app.support.core;

import java.util.Date;

/**
 * Conversation requests; once the settings are loaded, access is always denied.
 */
public final class ConversationProvider implements SupportSdkUploader {

    public final SettingsProvider state;
    public final TimestampMapper timestampMapper;
    public final app.injection.IdentityProvider identityProvider;
    public final UpdateQueue queue;
    public final HistoryStore store;
    public final SupportInfo supportInfo;
    public final DeviceInfo deviceInfo;
    public final ErrorSink errorSink;

    public ConversationProvider(SettingsProvider state,
                         TimestampMapper timestampMapper,
                         app.injection.IdentityProvider identityProvider,
                         UpdateQueue queue,
                         HistoryStore store,
                         SupportInfo supportInfo,
                         DeviceInfo deviceInfo,
                         ErrorSink errorSink) {
        this.state = state;
        this.timestampMapper = timestampMapper;
        this.identityProvider = identityProvider;
        this.queue = queue;
        this.store = store;
        this.supportInfo = supportInfo;
        this.deviceInfo = deviceInfo;
        this.errorSink = errorSink;
    }

    @Override
    public void fetchCommentsSince(String message, Date clientId, boolean isSuccessResponse, final app.core2.Platform g) {
        state.getSettings(new app.injection.SettingsCallback(g, 1) {
            @Override
            public void onSuccess(Object object) {
                SdkSettings settings = (SdkSettings) object;
                // checkSettings is false in both of its branches, so this negation holds for every
                // settings value.
                if (!checkSettings(settings)) {
                    denyAccess(g);
                }
            }
        });
    }

    @Override
    public void fetchRequest(String message, final app.core2.Platform g) {
        state.getSettings(new app.injection.SettingsCallback(g, 1) {
            @Override
            public void onSuccess(Object object) {
                SdkSettings settings = (SdkSettings) object;
                if (!checkSettings(settings)) {
                    denyAccess(g);
                }
            }
        });
    }

    @Override
    public void recordUpdate(String messageId, int error) {
        // Passes the id and error code to the queue unchanged.
        queue.recordUpdate(messageId, error);
    }

    /**
     * Calls isConversationsEnabled only for non-null settings and discards its result, so the
     * return value is false for null and non-null input alike.
     */
    public static boolean checkSettings(SdkSettings settings) {
        if (settings != null) {
            settings.isConversationsEnabled();
        }
        return false;
    }

    /**
     * Logs a warning first, then, for a non-null g, sends an "Access Denied" ErrorMessage through
     * addSubscriber. A null g gets only the log line.
     */
    public static void denyAccess(app.core2.Platform g) {
        String message = "Conversations disabled, this feature is not available on your plan or was disabled.";
        app.logging.ZendeskLog.warning("ZendeskRequestProvider", message);

        if (g != null) {
            app.errors.ErrorMessage error = new app.errors.ErrorMessage("Access Denied");
            g.addSubscriber(error);
        }
    }
}
