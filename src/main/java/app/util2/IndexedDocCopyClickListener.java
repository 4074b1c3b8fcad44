/*
 * Click handler for one popup menu entry in a positioned list. It forwards the captured DocFile
 * and its position to DocFileActionListener.onItemShare and then dismisses the captured
 * PopupWindow.
 */
package app.util2;

import android.view.View;
import android.widget.PopupWindow;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.storage.DocFileActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedDocCopyClickListener implements View.OnClickListener {
    public final DocFile docFile;
    public final DocFileActionListener listener;
    public final int position;
    public final PopupWindow popupWindow;

    public IndexedDocCopyClickListener(DocFileActionListener docFileActionListener, DocFile docFile, int position, PopupWindow popupWindow) {
        this.listener = docFileActionListener;
        this.docFile = docFile;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        DocFileActionListener docFileActionListener = this.listener;
        DocFile docFile = this.docFile;
        int position = this.position;
        PopupWindow popupWindow = this.popupWindow;
        // The captured references are checked for null first; the position is a primitive and is
        // passed unchanged. The callback runs before dismiss, so the popup is still showing while
        // onItemShare executes. The clicked view argument is not used.
        Intrinsics.checkNotNullParameter(docFileActionListener, "$listener");
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        docFileActionListener.onItemShare(docFile, position);
        popupWindow.dismiss();
    }
}
