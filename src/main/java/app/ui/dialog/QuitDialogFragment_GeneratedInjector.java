/*
 * Links QuitDialogComponent.injectQuitDialog to the generated injectQuitDialogFragment, so the
 * base class's cast and call reach the component's field injection for QuitDialogFragment.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltFragmentBase casts the
 * component to QuitDialogComponent and calls injectQuitDialog, which runs injectQuitDialogFragment.
 */
public interface QuitDialogFragment_GeneratedInjector extends QuitDialogComponent {
    void injectQuitDialogFragment(QuitDialogFragment instance);

    @Override
    default void injectQuitDialog(QuitDialogFragment instance) {
        injectQuitDialogFragment(instance);
    }
}
