/*
 * One-argument Kotlin function that opens the chosen DocFile through the parent activity of the
 * owning RecentFileFragment.
 */
package app.docmenu;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RecentFileSelectionLambda extends Lambda implements Function1 {

    public final RecentFileFragment fragment;

    public RecentFileSelectionLambda(RecentFileFragment recentFileFragment) {
        super(1);
        this.fragment = recentFileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Unchecked cast: a value of another type throws ClassCastException, and null fails the
        // Kotlin non-null check reporting the name "it".
        DocFile docFile = (DocFile) obj;
        Intrinsics.checkNotNullParameter(docFile, "it");
        MainDocumentActivity mainDocumentActivity = this.fragment.parentActivity;
        if (mainDocumentActivity != null) {
            mainDocumentActivity.openFile(docFile);
            return Unit.INSTANCE;
        }
        // Only reached when parentActivity was never set; Kotlin's lateinit error always throws,
        // so the throw null after it just satisfies Java.
        Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
        throw null;
    }
}
