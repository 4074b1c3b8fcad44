/*
 * Click handler for an entry in a PopupWindow shown by ResultImageFragment. It opens a
 * RenameFileDialog for one DocFile, passing the file under "arg_doc_file" and its adapter position
 * under "position_adapter". It then closes the popup.
 */
package app.browser;

import androidx.core.os.BundleKt;

import android.view.View;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import ads.FragmentUtils;

import app.ui.dialog.RenameFileDialog;

public final class ShowDetailClickListener implements View.OnClickListener {
    public final DocFile docFile;
    public final ResultImageFragment host;
    /**
     * Adapter row of docFile, captured when the listener is built rather than looked up at click
     * time.
     */
    public final int position;
    public final PopupWindow popupWindow;

    public ShowDetailClickListener(ResultImageFragment documentListFragment, DocFile docFile2, int position2, PopupWindow popupWindow2) {
        this.host = documentListFragment;
        this.docFile = docFile2;
        this.position = position2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        ResultImageFragment host = this.host;
        DocFile docFile = this.docFile;
        int position = this.position;
        PopupWindow popupWindow = this.popupWindow;
        int state = ResultImageFragment.STATE_NONE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docFile, "$docFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        RenameFileDialog dialog = new RenameFileDialog();
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        pairs[0] = new kotlin.Pair<>("arg_doc_file", docFile);
        Integer positionValue = position;
        pairs[1] = new kotlin.Pair<>("position_adapter", positionValue);
        // bundleOf throws IllegalArgumentException for a value a Bundle cannot hold, so DocFile
        // must be Parcelable or Serializable.
        dialog.setArguments(BundleKt.bundleOf(pairs));
        FragmentUtils.showDialog(host, dialog);
        // The popup is closed after the dialog has been requested.
        popupWindow.dismiss();
    }
}
