/*
 * Copies a check box's state into the viewer activity on every click, so the next search uses the
 * latest match-case choice.
 */
package app.view;

import android.view.View;
import android.widget.CheckBox;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;

/**
 * "Match case" box of the viewer's search-options popup (MultiActionClickListener action 1): the
 * viewer keeps the box's state in isMatchCase, which the popup reads back when it opens again.
 */
public final class SearchOptionClickListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    public final CheckBox checkBox;

    public SearchOptionClickListener(ViewDocumentActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // A CheckBox toggles itself before its click listeners run, so isChecked here is already
        // the new state; the clicked view argument is not read.
        activity.isMatchCase = checkBox.isChecked();
    }
}
