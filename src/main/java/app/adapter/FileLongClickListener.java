package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final FileAdapter adapter;
    public final DocFile file;

    public FileLongClickListener(FileAdapter fileAdapter, DocFile docFile) {
        this.adapter = fileAdapter;
        this.file = docFile;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Unlike the list adapter's long press, selectionMode is left as is and no rows are
        // rebound. Returning true consumes the press so the click does not also fire.
        this.adapter.onItemClick.invoke(this.file);
        return true;
    }
}
