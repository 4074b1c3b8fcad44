/*
 * Deferred completion that only hides the loading indicator on the host's view.
 * StartScreenCallback queues it when no view is attached.
 */
package app.decoration;

import app.injection.Completion;

public class ShowContactAction implements Completion {
    public final StartScreenCallback owner;

    public ShowContactAction(StartScreenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        ((ZendeskActivityHost)this.owner.host.view).hideLoading();
    }

}
