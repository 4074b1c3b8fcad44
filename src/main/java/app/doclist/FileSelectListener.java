/*
 * Handles a file row's menu tap by notifying the adapter's listener with the file and its
 * bind-time position, then toggling the file's favorite flag.
 */
package app.doclist;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileSelectListener implements View.OnClickListener {

    public final DocFileAdapter adapter;

    public final DocFile docFile;

    public final int position;

    public FileSelectListener(DocFileAdapter docFileAdapter, DocFile docFile, int position) {
        this.adapter = docFileAdapter;
        this.docFile = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DocFileAdapter docFileAdapter = this.adapter;
        DocFile docFile = this.docFile;
        int position = this.position;
        Intrinsics.checkNotNullParameter(docFileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(docFile, "$data");
        // The listener runs before the toggle, so it sees the favorite value from before this
        // click.
        docFileAdapter.listener.onItemMenuSelected(docFile, position);
        docFile.setFavorite(!docFile.isFavorite());
    }
}
