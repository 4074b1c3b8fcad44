/*
 * Declares one callback that receives a TransferDialog once it is ready.
 */
package app.ui.dialog;

public interface TransferDialogCallback {

    void onTransferDialogReady(TransferDialog dialog);
}
