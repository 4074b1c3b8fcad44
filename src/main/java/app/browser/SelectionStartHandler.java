/*
 * Enters selection mode from a document: marks that file selected, sets the owner's selectMode
 * flag so later taps toggle selection rather than open files, then refreshes the selection UI.
 */
package app.browser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionStartHandler extends Lambda implements Function1 {
    public final ResultImageFragment owner;

    public SelectionStartHandler(ResultImageFragment documentListFragment) {
        super(1);
        this.owner = documentListFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DocFile docFile = (DocFile) obj;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        docFile.setSelected(true);
        ResultImageFragment documentListFragment = this.owner;
        documentListFragment.selectMode = true;
        // Called last so the UI sees both the selected file and the new mode.
        documentListFragment.updateSelectionUi();
        return kotlin.Unit.INSTANCE;
    }
}
