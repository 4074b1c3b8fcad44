/*
 * Clears a list row's selected state once its popup menu closes. The DocFile's flag is reset and
 * the adapter is told to rebind only that row, so it is redrawn unselected.
 */
package app.folder;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.docs.ui.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FolderDismissListener implements PopupWindow.OnDismissListener {
    public final DocFile docFile;
    public final BaseListAdapter adapter;
    /**
     * Fixed at construction; notifyItemChanged rebinds whichever row sits at this index when the
     * popup closes.
     */
    public final int position;

    public FolderDismissListener(
            DocFile docFile, BaseListAdapter adapter, int position
    ) {
        this.docFile = docFile;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onDismiss() {
        DocFile docFile = this.docFile;
        RecyclerView.Adapter adapter = this.adapter;
        int position = this.position;
        int i = FolderFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Clear the highlight of the item the popup was opened for
        docFile.setSelected(false);
        // Notifying a single position redraws one row instead of the whole list.
        adapter.notifyItemChanged(position);
    }
}
