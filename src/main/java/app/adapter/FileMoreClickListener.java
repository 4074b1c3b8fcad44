/*
 * Forwards a tap to FileAdapter's onMoreClick with the file and position captured at bind time;
 * FileAdapter attaches it to the favourite button.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class FileMoreClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final DocFile file;
    public final int position;

    public FileMoreClickListener(FileAdapter fileAdapter, DocFile docFile, int position) {
        this.adapter = fileAdapter;
        this.file = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is not passed on.
        this.adapter.onMoreClick.invoke(this.file, this.position);
    }
}
