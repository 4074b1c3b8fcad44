/*
 * Despite its name, onTransferDialogReady only triggers field injection: it forwards the dialog
 * unchanged to injectTransferDialog, which the fragment component implements.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). HiltTransferDialogFragment casts the
 * component to TransferDialogCallback and calls onTransferDialogReady, which runs injectTransferDialog.
 */
public interface TransferDialog_GeneratedInjector extends TransferDialogCallback {
    void injectTransferDialog(TransferDialog instance);

    @Override
    default void onTransferDialogReady(TransferDialog instance) {
        injectTransferDialog(instance);
    }
}
