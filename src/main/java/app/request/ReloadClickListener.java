/*
 * Forwards a click to the controller's closeIfDisabled, which loads settings and then exits the
 * screen.
 */
package app.request;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final RequestListController controller;

    public ReloadClickListener(RequestListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.closeIfDisabled();
    }
}
