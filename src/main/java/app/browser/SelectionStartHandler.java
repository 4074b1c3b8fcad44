package app.browser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import wj.Function1;
import xj.Lambda;
import yk.Intrinsics;

/**
 * One-argument callback that turns on selection mode, with the given file as the first selected
 * item.
 */
public final class SelectionStartHandler extends Lambda implements Function1 {
    public final DocumentListFragment owner;

    public SelectionStartHandler(DocumentListFragment documentListFragment) {
        super(1);
        this.owner = documentListFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DocFile docFile = (DocFile) obj;
        Intrinsics.m(docFile, "docFile");
        docFile.setSelected(true);
        DocumentListFragment documentListFragment = this.owner;
        // The flag is set before the refresh so that updateSelectionUi runs with selection mode
        // already on.
        documentListFragment.selectMode = true;
        documentListFragment.updateSelectionUi();
        return nj.Unit.a;
    }
}
