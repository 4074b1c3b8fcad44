/*
 * Forwards a click on a file row's action control to the adapter's DocFileActionListener. It
 * passes the row view from the binding, the file, the position and the listener itself. The
 * position is the value stored at bind time and is not read again when the click happens.
 */
package app.doclist;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import app.storage.DocFileActionListener;

import n4.FileItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FileActionClickListener implements View.OnClickListener {

    public final DocFileAdapter adapter;

    public final FileItemBinding binding;

    public final DocFile docFile;

    public final int position;

    public FileActionClickListener(DocFileAdapter docFileAdapter, FileItemBinding fileItemBinding, DocFile docFile, int position) {
        this.adapter = docFileAdapter;
        this.binding = fileItemBinding;
        this.docFile = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DocFileAdapter docFileAdapter = this.adapter;
        FileItemBinding fileItemBinding = this.binding;
        DocFile docFile = this.docFile;
        int position = this.position;
        Intrinsics.checkNotNullParameter(docFileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(fileItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(docFile, "$data");
        DocFileActionListener docFileActionListener = docFileAdapter.listener;
        // The row view from the binding is passed, not the clicked view, so the listener receives
        // the whole item view.
        View itemView = fileItemBinding.view;
        Intrinsics.checkNotNullExpressionValue(itemView, "binding.view");
        docFileActionListener.onItemClick(itemView, docFile, position, docFileAdapter.listener);
    }
}
