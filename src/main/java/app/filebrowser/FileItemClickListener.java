/*
 * Row click handler that marks the item as selected and then hands the DocFile, its position and
 * the binding's view, as an anchor, to the adapter's DocFileActionListener.
 */
package app.filebrowser;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import n4.FileItemBinding;

import app.storage.DocFileActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class FileItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;
    public final DocFile data;
    public final FileItemBinding binding;

    public FileItemClickListener(FileListAdapter adapter, int position, DocFile data, FileItemBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = this.adapter;
        int position = this.position;
        DocFile data = this.data;
        FileItemBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Always passes true instead of toggling, so tapping an already selected item keeps it
        // selected.
        adapter.selectItem(position, true, data);
        DocFileActionListener actionListener = adapter.actionListener;
        View anchor = binding.view;
        Intrinsics.checkNotNullExpressionValue(anchor, "binding.view");
        // The listener is both the receiver and the last argument, so onItemClick gets a reference
        // to the listener it runs on. The null checks above throw before this call if adapter,
        // data or binding is null.
        actionListener.onItemClick(anchor, data, position, adapter.actionListener);
    }
}
