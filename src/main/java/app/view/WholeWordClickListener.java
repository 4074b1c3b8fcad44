/*
 * Mirrors a check box into the viewer's whole-word flag on each click, so the search reads the
 * current choice without querying the popup.
 */
package app.view;

import android.view.View;
import android.widget.CheckBox;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;

/**
 * "Whole word" box of the viewer's search-options popup (MultiActionClickListener action 1): the
 * viewer keeps the box's state in isWholeWord, which the popup reads back when it opens again.
 */
public final class WholeWordClickListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    public final CheckBox checkBox;

    public WholeWordClickListener(ViewDocumentActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // CompoundButton toggles before calling its click listener, so this stores the state after
        // the tap; the view argument is ignored and checkBox is always read.
        activity.isWholeWord = checkBox.isChecked();
    }
}
