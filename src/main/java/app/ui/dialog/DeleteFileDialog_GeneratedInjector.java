/*
 * Routes DocDialogComponent's entry point to the generated method, letting the base dialog class
 * inject DeleteFileDialog through an interface it already knows.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltInjectedDialogFragment casts the
 * component to DocDialogComponent and calls injectDocDialog, which runs injectDeleteFileDialog.
 */
public interface DeleteFileDialog_GeneratedInjector extends DocDialogComponent {
    void injectDeleteFileDialog(DeleteFileDialog instance);

    @Override
    default void injectDocDialog(DeleteFileDialog instance) {
        injectDeleteFileDialog(instance);
    }
}
