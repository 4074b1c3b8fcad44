/*
 * Click handler for one popup menu entry. It forwards the captured DocFile to
 * DocFileActionListener.onItemInfo and then dismisses the captured PopupWindow.
 */
package app.util2;

import android.view.View;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.storage.DocFileActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class DocFileOpenClickListener implements View.OnClickListener {
    public final DocFile docFile;
    public final DocFileActionListener listener;
    public final PopupWindow popupWindow;

    public DocFileOpenClickListener(DocFileActionListener docFileActionListener, DocFile docFile, PopupWindow popupWindow) {
        this.listener = docFileActionListener;
        this.docFile = docFile;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        DocFileActionListener docFileActionListener = this.listener;
        DocFile docFile = this.docFile;
        PopupWindow popupWindow = this.popupWindow;
        // The captured values are checked for null first. The callback runs before dismiss, so the
        // popup is still showing while onItemInfo executes. The clicked view argument is not used.
        Intrinsics.checkNotNullParameter(docFileActionListener, "$listener");
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        docFileActionListener.onItemInfo(docFile);
        popupWindow.dismiss();
    }
}
