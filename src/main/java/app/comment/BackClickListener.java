/*
 * Click listener that forwards every click to the owning RequestActivity's onBackPressed, so the
 * clicked view behaves like the back key.
 */
package app.comment;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final RequestActivity owner;

    public BackClickListener(RequestActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onBackPressed();
    }
}
