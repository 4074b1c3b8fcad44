/*
 * Long-press handler for a DocFileAdapter2 row. It keeps the adapter and the row's DocFile
 * captured at bind time and gives that DocFile to the adapter's onItemLongClick callback; it
 * ignores which view was pressed.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class DocFileLongClickListener implements View.OnLongClickListener {
    public final DocFileAdapter2 owner;
    public final DocFile file;

    public DocFileLongClickListener(DocFileAdapter2 owner, DocFile file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        DocFileAdapter2 owner = this.owner;
        DocFile file = this.file;
        // These checks throw before the callback runs if either captured value is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(file, "$data");
        owner.onItemLongClick.invoke(file);
        // Returning true consumes the long press, so the row delivers no click when the finger
        // lifts.
        return true;
    }
}
