/*
 * Click listener that sets the host's sheet state and navigationState before running its callback,
 * so the callback sees the updated state.
 */
package app.decoration;

import android.view.View;

import app.injection.Completion;

public class ClickHandler implements View.OnClickListener {
    public final ZendeskActivityHost parent;
    public final Completion callback;

    public ClickHandler(ZendeskActivityHost parent, Completion callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.parent.sheetBehavior.setState(3);
        this.parent.navigationState = 2;
        this.callback.onComplete();
    }
}
