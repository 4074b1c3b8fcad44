/*
 * Completion that shows an error with retry only when the owner has a view whose current fragment
 * is an ArticleListFragment. Otherwise it does nothing.
 */
package app.decoration;

import android.supportv1.v4.app.Fragment;

import app.injection.Completion;

public class ConditionalCallback implements Completion {
    public final BaseBillingManager owner;
    public final int index;
    public final Completion callback;

    public ConditionalCallback(BaseBillingManager owner, int index, Completion callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (this.owner.view != null) {
            Fragment fragment = ((ZendeskActivityHost) this.owner.view).getCurrentFragment();
            if (fragment instanceof ArticleListFragment) {
                ((ZendeskActivityHost) this.owner.view).hideLoading();
                ((ZendeskActivityHost) this.owner.view).showErrorWithRetry(this.index, this.callback);
            }
        }

    }
}
