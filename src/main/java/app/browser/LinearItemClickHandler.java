/*
 * Three-argument callback for a list row: given the document, its position and the clicked view,
 * it opens the owner's more menu anchored to that view and bound to the linear adapter.
 */
package app.browser;

import android.view.View;

import app.adapter.DocFileAdapter2;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LinearItemClickHandler extends Lambda implements Function3 {
    public final ResultImageFragment owner;

    public LinearItemClickHandler(ResultImageFragment documentListFragment) {
        super(3);
        this.owner = documentListFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        DocFile docFile = (DocFile) obj;
        int intValue = ((Number) obj2).intValue();
        View view = (View) obj3;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        Intrinsics.checkNotNullParameter(view, "v");
        ResultImageFragment documentListFragment = this.owner;
        // The adapter is read from the fragment at click time rather than captured at
        // construction.
        DocFileAdapter2 docFileAdapter2 = documentListFragment.adapterLinear;
        // If adapterLinear is still unassigned, the Kotlin uninitialized-property exception is
        // thrown instead of showing a menu.
        if (docFileAdapter2 != null) {
            ResultImageFragment.showMoreMenu(documentListFragment, view, docFile, intValue, docFileAdapter2);
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
        // Never reached, since the preceding call always throws; it lets the method end without a
        // return value.
        throw null;
    }
}
