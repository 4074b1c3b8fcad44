/*
 * Holds the adapter and the DocType from bind time, and on click passes the type's id to the
 * adapter's onItemClick callback.
 */
package app.doclist;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import kotlin.jvm.internal.Intrinsics;

public final class DocTypeClickListener implements View.OnClickListener {

    public final DocTypeAdapter adapter;

    public final DocType docType;

    public DocTypeClickListener(DocTypeAdapter docTypeAdapter, DocType docType) {
        this.adapter = docTypeAdapter;
        this.docType = docType;
    }

    @Override
    public final void onClick(View view) {
        DocTypeAdapter docTypeAdapter = this.adapter;
        DocType docType = this.docType;
        Intrinsics.checkNotNullParameter(docTypeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(docType, "$data");
        docTypeAdapter.onItemClick.invoke(docType.getId());
    }
}
