/*
 * Pairs the hand-named injectPasswordDialog with the generated injectPasswordDialogFragment, so
 * the base class and the component agree on one entry while the component implements only the
 * generated name.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). InjectableDialogBaseFragment casts the
 * component to PasswordDialogInjector and calls injectPasswordDialog, which runs injectPasswordDialogFragment.
 */
public interface PasswordDialogFragment_GeneratedInjector extends PasswordDialogInjector {
    void injectPasswordDialogFragment(PasswordDialogFragment instance);

    @Override
    default void injectPasswordDialog(PasswordDialogFragment instance) {
        injectPasswordDialogFragment(instance);
    }
}
