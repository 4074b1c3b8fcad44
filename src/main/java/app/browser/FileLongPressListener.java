/*
 * Two-argument callback that takes a document and its list position and passes both to the owning
 * fragment's static toggleFavorite, returning Unit as Kotlin function types require.
 */
package app.browser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FileLongPressListener extends Lambda implements Function2 {
    public final ResultImageFragment owner;

    public FileLongPressListener(ResultImageFragment documentListFragment) {
        super(2);
        this.owner = documentListFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DocFile docFile = (DocFile) obj;
        // The position arrives boxed as a Number; a null here throws on unboxing.
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        ResultImageFragment.toggleFavorite(this.owner, docFile, intValue);
        return kotlin.Unit.INSTANCE;
    }
}
