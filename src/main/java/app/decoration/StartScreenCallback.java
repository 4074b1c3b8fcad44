/*
 * Callback for a mobile settings request, acting on a BaseBillingManager host. Each UI step checks
 * whether the host has a view: if it does, the step runs at once, and otherwise an equivalent
 * Completion is queued on pendingActions. On failure it logs the error and response, hides loading
 * and finishes the activity. On success it stores the settings, hides loading, opens the contact
 * screen and finishes.
 */
package app.decoration;

import app.support.core.MobileSettings;

import app.core2.Platform;
import app.injection.Completion;
import logging.ZendeskLog;
import network.RequestError;

public class StartScreenCallback extends Platform {
    public final BaseBillingManager host;

    public StartScreenCallback(BaseBillingManager h, ItemGroup request) {
        this.host = h;
    }

    @Override
    public void addSubscriber(RequestError response) {
        ZendeskLog.error("HelpCenterActivity", "Failed to get mobile settings. Cannot determine start screen.");
        ZendeskLog.errorResponse("HelpCenterActivity", response);
        if (this.host.view != null) {
            ((ZendeskActivityHost)this.host.view).hideLoading();
            ((ZendeskActivityHost)this.host.view).finish();
        } else {
            // The queued action reads host.view only when it runs, so it relies on a view being
            // attached by then.
            this.host.pendingActions.add(new Completion() {

                @Override
                public void onComplete() {
                    ((ZendeskActivityHost)StartScreenCallback.this.host.view).hideLoading();
                    ((ZendeskActivityHost)StartScreenCallback.this.host.view).finish();
                }
            });
        }

    }

    @Override
    public void setData(Object response) {
        MobileSettings settings = (MobileSettings) response;
        if (this.host.view != null) {
            ((ZendeskActivityHost)this.host.view).hideLoading();
        } else {
            this.host.pendingActions.add(new ShowContactAction(this));
        }

        // The settings are stored on the host whether or not a view exists.
        this.host.settings = settings;
        ZendeskLog.info("HelpCenterActivity", "Help center is disabled");
        settings.isContactEnabled();
        ZendeskLog.info("HelpCenterActivity", "Starting with contact");
        if (this.host.view != null) {
            ((ZendeskActivityHost)this.host.view).showContactScreen();
            ((ZendeskActivityHost)this.host.view).finish();
        } else {
            // FinishAction repeats the same two steps, opening the contact screen and then
            // finishing, when the queue runs.
            this.host.pendingActions.add(new FinishAction(this));
        }

    }

}
