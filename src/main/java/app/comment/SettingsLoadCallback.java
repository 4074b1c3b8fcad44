/*
 * Receives the outcome of a settings load started by SettingsHandler and reports it on the event
 * bus. On failure it logs and posts LOAD_SETTINGS_ERROR. On success it builds a SettingsModel and
 * posts LOAD_SETTINGS_SUCCESS, which ConfigReducer stores. Both paths end by completing the
 * continuation, which must be the ActionQueue's CompletionCallback, so the next queued async
 * action can start.
 */
package app.comment;

import app.callback.LegacyListener;
import app.injection.Identity;
import app.injection.IdentityRequest;
import app.logging.Logger;
import app.network.ErrorResult;
import app.store.Action;
import app.store.EventBus;
import app.support.core.SettingsPayload;
import app.util.StringChecks;

import java.util.Objects;

public class SettingsLoadCallback extends LegacyListener {
    public final AsyncActionMiddleware.Continuation continuation;
    public final EventBus dispatcher;
    public final SettingsHandler handler;

    public SettingsLoadCallback(SettingsHandler handler, EventBus dispatcher, AsyncActionMiddleware.Continuation continuation) {
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void addSubscriber(ErrorResult cause) {
        Logger.error("RequestActivity", "Error loading settings. Error: '%s'", cause.getMessage());
        EventBus eventBus = this.dispatcher;
        Objects.requireNonNull(this.handler.store);
        // Posted before the continuation is completed, so the queue does not advance first.
        eventBus.post(new RequestTaskFactory.ActionTask<ErrorResult>("LOAD_SETTINGS_ERROR", cause));
        ((AsyncActionMiddleware.ActionQueue.CompletionCallback) this.continuation).complete();
    }

    @Override
    public void setData(Object source) {
        SettingsModel settingsModel;
        SettingsPayload apiSettings = (SettingsPayload) source;
        Identity identity = this.handler.settingsSource.getIdentity();
        // For an IdentityRequest identity, the email and name flags come from its string fields;
        // any other identity, including null, enables both.
        if (identity instanceof IdentityRequest) {
            IdentityRequest anonymousIdentity = (IdentityRequest) identity;

            settingsModel = SettingsModel.create(
                    apiSettings,
                    StringChecks.toBoolean(anonymousIdentity.useEmail),
                    StringChecks.toBoolean(anonymousIdentity.useName)
            );
        } else {
            settingsModel = SettingsModel.create(apiSettings, true, true);
        }
        EventBus eventBus = this.dispatcher;
        Objects.requireNonNull(this.handler.store);
        // ConfigReducer replaces only the settings part of its state with this model.
        eventBus.post(new Action<SettingsModel>("LOAD_SETTINGS_SUCCESS", settingsModel));
        ((AsyncActionMiddleware.ActionQueue.CompletionCallback) this.continuation).complete();
    }
}
