/*
 * Opens a RenameFileDialog for one DocFile when its popup menu entry is clicked. The file and its
 * adapter position are put in the dialog's arguments under "arg_doc_file" and "position_adapter".
 * The dialog is then shown from the folder fragment, and the popup is dismissed.
 */
package app.folder;

import android.view.View;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import ads.FragmentUtils;

import androidx.core.os.BundleKt;

import app.ui.dialog.RenameFileDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailClickListener implements View.OnClickListener {

    public final FolderFragment fragment;
    public final DocFile docFile;
    /**
     * Captured when the listener is built, so it holds the row's index at that time, not at click
     * time.
     */
    public final int position;
    public final PopupWindow popupWindow;

    public FileDetailClickListener(
            FolderFragment fragment, DocFile docFile,
            int position, PopupWindow popupWindow
    ) {
        this.fragment = fragment;
        this.docFile = docFile;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        FolderFragment fragment = this.fragment;
        DocFile docFile = this.docFile;
        int position = this.position;
        PopupWindow popupWindow = this.popupWindow;
        int i = FolderFragment.DEFAULT_POSITION;
        // These checks throw if a captured reference is null; position is a primitive and needs no
        // check.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        RenameFileDialog detailsTemplateFileDialog = new RenameFileDialog();
        // The int position is boxed to Integer here, and bundleOf stores that as an int entry in
        // the bundle.
        kotlin.Pair<String, Object>[] pairs =
                new kotlin.Pair[]{
                        new kotlin.Pair<>("arg_doc_file", docFile),
                        new kotlin.Pair<>(
                                "position_adapter",
                                position
                        ),
                };
        detailsTemplateFileDialog.setArguments(
                BundleKt.bundleOf(pairs));
        FragmentUtils.showDialog(fragment,
                detailsTemplateFileDialog);
        // Dismissing after the dialog is shown closes the menu whichever dialog button the user
        // later picks.
        popupWindow.dismiss();
    }
}
