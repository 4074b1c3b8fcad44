/*
 * Forwards a tap to DocFileAdapter2's onMoreClick with the file and the position captured when the
 * listener was created.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class ItemMoreClickListener implements View.OnClickListener {
    public final DocFileAdapter2 adapter;
    public final DocFile file;
    public final int position;

    public ItemMoreClickListener(DocFileAdapter2 docFileAdapter2, DocFile docFile, int position) {
        this.adapter = docFileAdapter2;
        this.file = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is not passed on, and the position is not re-read at tap time.
        this.adapter.onMoreClick.invoke(this.file, this.position);
    }
}
