/*
 * Clears a file's selected flag and redraws its row when a popup window closes, so the highlight
 * shown while the menu was open goes away. The file, adapter and row position are fixed at
 * construction and read on each dismissal.
 */
package app.browser;

import android.widget.PopupWindow;

import app.docs.ui.BaseListAdapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class DismissRefreshListener implements PopupWindow.OnDismissListener {
    public final DocFile docFile;
    public final BaseListAdapter adapter;
    public final int position;

    public DismissRefreshListener(DocFile docFile, BaseListAdapter baseListAdapter, int i) {
        this.docFile = docFile;
        this.adapter = baseListAdapter;
        this.position = i;
    }

    @Override
    public final void onDismiss() {
        DocFile docFile = this.docFile;
        BaseListAdapter adapter = this.adapter;
        int i = this.position;
        int i2 = ResultImageFragment.TYPE_DEFAULT;
        // Both captured values must be non-null; the Kotlin check throws before any state changes
        // otherwise.
        Intrinsics.checkNotNullParameter(docFile, "$docFile");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Clear the highlight once the popup menu closes and redraw the row
        docFile.setSelected(false);
        // Only the row at the captured position is rebound, not the whole list.
        adapter.notifyItemChanged(i);
    }
}
