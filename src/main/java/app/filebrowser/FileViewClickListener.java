/*
 * Handler for a FileListAdapter2 grid item that forwards the DocFile and position to the adapter's
 * DocFileActionListener, with the binding's btnMore as the anchor view. Unlike the list row
 * handler, it does not select the item first.
 */
package app.filebrowser;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import n4.ItemFileDetailGridBinding;

import app.storage.DocFileActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewClickListener implements View.OnClickListener {
    public final FileListAdapter2 adapter;
    public final ItemFileDetailGridBinding binding;
    public final DocFile data;
    public final int position;

    public FileViewClickListener(FileListAdapter2 adapter, ItemFileDetailGridBinding binding, DocFile data, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter2 adapter = this.adapter;
        ItemFileDetailGridBinding binding = this.binding;
        DocFile data = this.data;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(data, "$data");
        DocFileActionListener actionListener = adapter.actionListener;
        View anchor = binding.btnMore;
        Intrinsics.checkNotNullExpressionValue(anchor, "binding.view");
        // The action listener is both the receiver and the fourth argument. The null checks above
        // throw NullPointerException before this call if adapter, binding or data is null.
        actionListener.onItemClick(anchor, data, position, adapter.actionListener);
    }
}
