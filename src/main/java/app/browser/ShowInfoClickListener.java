/*
 * Click handler for an entry in a PopupWindow shown by ResultImageFragment. It shows a
 * FileInfoDialog for one DocFile, passed under "arg_doc_file", then closes the popup.
 */
package app.browser;

import androidx.core.os.BundleKt;

import android.view.View;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import ads.FragmentUtils;

import app.ui.dialog.FileInfoDialog;

public final class ShowInfoClickListener implements View.OnClickListener {
    public final DocFile docFile;
    public final ResultImageFragment host;
    public final PopupWindow popupWindow;

    public ShowInfoClickListener(ResultImageFragment documentListFragment, DocFile docFile2, PopupWindow popupWindow2) {
        this.host = documentListFragment;
        this.docFile = docFile2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        ResultImageFragment host = this.host;
        DocFile docFile = this.docFile;
        PopupWindow popupWindow = this.popupWindow;
        int state = ResultImageFragment.STATE_NONE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docFile, "$docFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        FileInfoDialog dialog = new FileInfoDialog();
        // Uses the same "arg_doc_file" key as the rename dialog. bundleOf rejects value types a
        // Bundle cannot store with IllegalArgumentException.
        dialog.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("arg_doc_file", docFile)));
        FragmentUtils.showDialog(host, dialog);
        // Dismissed in every case, after the dialog has been requested.
        popupWindow.dismiss();
    }
}
