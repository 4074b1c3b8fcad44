/*
 * Deferred completion that opens the contact screen and then finishes the activity. It reads
 * owner.host.view when run, so a view must be attached by then.
 */
package app.decoration;

import app.injection.Completion;

public class FinishAction implements Completion {
    public final StartScreenCallback owner;

    public FinishAction(StartScreenCallback startScreenCallback) {
        this.owner = startScreenCallback;
    }

    @Override
    public void onComplete() {
        ((ZendeskActivityHost)this.owner.host.view).showContactScreen();
        ((ZendeskActivityHost)this.owner.host.view).finish();
    }

}
