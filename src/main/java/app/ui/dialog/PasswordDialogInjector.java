/*
 * Declares the injection entry point InjectableDialogBaseFragment calls for
 * PasswordDialogFragment.
 */
package app.ui.dialog;

public interface PasswordDialogInjector {
    void injectPasswordDialog(PasswordDialogFragment fragment);
}
