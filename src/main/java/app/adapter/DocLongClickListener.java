package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class DocLongClickListener implements View.OnLongClickListener {
    public final DocFileAdapter adapter;
    public final DocFile file;

    public DocLongClickListener(DocFileAdapter docFileAdapter, DocFile docFile) {
        this.adapter = docFileAdapter;
        this.file = docFile;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A long press switches the list into selection mode
        this.adapter.selectionMode = true;
        this.adapter.onItemClick.invoke(this.file);
        // Every row is rebound so all of them swap the more button for the select button.
        this.adapter.notifyDataSetChanged();
        // Returning true consumes the long click so the click does not also fire.
        return true;
    }
}
