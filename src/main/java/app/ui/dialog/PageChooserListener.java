/*
 * Declares one callback that is handed a MoveToPageDialog instance.
 */
package app.ui.dialog;

public interface PageChooserListener {
    void onPageChosen(MoveToPageDialog dialog);
}
