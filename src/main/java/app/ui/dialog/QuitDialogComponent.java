/*
 * Declares the injection entry point HiltFragmentBase uses to fill a QuitDialogFragment.
 */
package app.ui.dialog;

public interface QuitDialogComponent {
    void injectQuitDialog(QuitDialogFragment hiltFragmentBaseClass);
}
