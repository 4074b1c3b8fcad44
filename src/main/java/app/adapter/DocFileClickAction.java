/*
 * Click action for a whole DocFileAdapter2 row. It holds the adapter and the row's DocFile,
 * requires the clicked view to be non-null, and passes only the DocFile to the adapter's
 * onItemClick callback before returning Unit.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DocFileClickAction extends Lambda implements Function1 {
    public final DocFileAdapter2 owner;
    public final DocFile file;

    public DocFileClickAction(DocFileAdapter2 owner, DocFile file) {
        super(1);
        this.owner = owner;
        this.file = file;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        owner.onItemClick.invoke(file);
        return Unit.INSTANCE;
    }
}
