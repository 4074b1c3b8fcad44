/*
 * Row click handler bound to one position and DocFile. In select mode it toggles that item's
 * selection, then always forwards the click to the adapter's onItemClick callback.
 */
package app.filebrowser;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;
    public final DocFile data;

    public FileClickListener(FileListAdapter adapter, int position, DocFile data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.adapter;
        int position = this.position;
        DocFile data = this.data;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        if (adapter.selectMode) {
            // The new state is the inverse of isSelected: an unselected item gives
            // selectItem(position, true, data). The toggle runs before onItemClick.
            adapter.selectItem(position, !data.isSelected(), data);
        }
        adapter.onItemClick.invoke(data, position);
    }
}
