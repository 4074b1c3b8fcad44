/*
 * Forwards a tap to DocFileAdapter2's onItemClickWithView with the stored file and position, plus
 * the tapped view.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class ItemViewClickListener implements View.OnClickListener {
    public final DocFileAdapter2 adapter;
    public final DocFile file;
    public final int position;

    public ItemViewClickListener(DocFileAdapter2 docFileAdapter2, DocFile docFile, int position) {
        this.adapter = docFileAdapter2;
        this.file = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is boxed to match the Integer parameter of the function type.
        Integer integer = this.position;
        this.adapter.onItemClickWithView.invoke(this.file, integer, view);
    }
}
