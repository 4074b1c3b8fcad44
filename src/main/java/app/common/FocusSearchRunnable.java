/*
 * A Runnable that applies one of two focus changes to SelectFileFragment's search field, chosen by
 * action, at the moment it runs.
 */
package app.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.tool.SelectFileFragment;

/**
 * Delayed steps of the tool file picker's search, posted after the views have changed:
 * 1 = the search bar has just opened: its text field takes the focus (the keyboard is already up);
 * 2 = the search found nothing: the field gives up the focus and the keyboard closes, so the
 *     empty-list message is visible.
 * Nothing happens once the fragment has lost its view.
 */
public final class FocusSearchRunnable implements Runnable {
    public final SelectFileFragment fragment;
    public final int action;

    public FocusSearchRunnable(SelectFileFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        // The runnable may run after the fragment's view is gone; checking getView first keeps it
        // from touching a stale searchEdit.
        if (fragment.getView() == null) {
            return;
        }
        EditText searchEdit = fragment.searchEdit;
        if (action == 1) {
            searchEdit.requestFocus();
        } else {
            searchEdit.clearFocus();
            InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard through the field's window token, after its focus has been
            // cleared.
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }
}
