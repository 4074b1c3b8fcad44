/*
 * Deferred completion that shows the contact-us button on the owner's view. ArticleListPresenter
 * queues it when no view is attached yet.
 */
package app.decoration;

import app.injection.Completion;

public class ShowListAction implements Completion {
    public final BaseBillingManager owner;

    public ShowListAction(BaseBillingManager information) {
        this.owner = information;
    }

    @Override
    public void onComplete() {
        ((ZendeskActivityHost) this.owner.view).showContactUsButton();
    }
}
