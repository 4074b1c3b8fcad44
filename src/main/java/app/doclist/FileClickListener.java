/*
 * On click, passes the DocFile captured at bind time to the adapter's onItemClick callback, not
 * the clicked view.
 */
package app.doclist;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileClickListener implements View.OnClickListener {

    public final DocFileAdapter adapter;

    public final DocFile docFile;

    public FileClickListener(DocFileAdapter docFileAdapter, DocFile docFile) {
        this.adapter = docFileAdapter;
        this.docFile = docFile;
    }

    @Override
    public final void onClick(View view) {
        DocFileAdapter docFileAdapter = this.adapter;
        DocFile docFile = this.docFile;
        Intrinsics.checkNotNullParameter(docFileAdapter, "this$0");
        Intrinsics.checkNotNullParameter(docFile, "$data");
        docFileAdapter.onItemClick.invoke(docFile);
    }
}
