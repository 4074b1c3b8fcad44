/*
 * Forwards FragmentInjector2.inject to the generated method; the parameter is typed
 * RenameFileDialog on both methods, so only RenameFileDialog instances fit, whatever the generated
 * name says.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltBindingDialogFragment casts the
 * component to FragmentInjector2 and calls inject, which runs injectFileDetailDialog.
 * The component names this dialog FileDetailDialog: it is RenameFileDialog, whose two DAO
 * fields (renameTextSource, renameErrorSource) the component fills.
 */
public interface FileDetailDialog_GeneratedInjector extends FragmentInjector2 {
    void injectFileDetailDialog(RenameFileDialog instance);

    @Override
    default void inject(RenameFileDialog instance) {
        injectFileDetailDialog(instance);
    }
}
