/*
 * Closes the request list screen on click by finishing its Activity, and skips the call when the
 * Activity is already finishing.
 */
package app.request;

import android.app.Activity;
import android.view.View;

public class FinishActivityClickListener implements View.OnClickListener {
    public final RequestListView activity;

    public FinishActivityClickListener(RequestListController controller,
                                       RequestListView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestListView activity = this.activity;
        final Activity acitivity = activity.activity;
        if (!acitivity.isFinishing()) {
            acitivity.finish();
        }
    }
}
