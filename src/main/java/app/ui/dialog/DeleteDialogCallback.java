/*
 * Declares a callback that receives a DeleteFileDialog2 instance.
 */
package app.ui.dialog;

public interface DeleteDialogCallback {
    void onDeleteDialog(DeleteFileDialog2 deleteFileDialog);
}
