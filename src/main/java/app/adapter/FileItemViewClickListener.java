/*
 * Forwards a tap to FileAdapter's onItemClickWithView with the file, its bind-time position and
 * the tapped view; FileAdapter attaches it to the more button.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class FileItemViewClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final DocFile file;
    public final int position;

    public FileItemViewClickListener(FileAdapter fileAdapter, DocFile docFile, int position) {
        this.adapter = fileAdapter;
        this.file = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is boxed because the function type takes an Integer.
        Integer integer = this.position;
        this.adapter.onItemClickWithView.invoke(this.file, integer, view);
    }
}
