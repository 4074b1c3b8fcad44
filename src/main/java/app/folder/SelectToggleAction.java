/*
 * Flips one DocFile's selected flag on the adapter's request, then has FolderFragment refresh its
 * select-all label, delete button and title; the row itself is not redrawn here.
 */
package app.folder;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectToggleAction extends Lambda implements Function1 {
    public final FolderFragment fragment;

    public SelectToggleAction(FolderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p) {
        DocFile docFile = (DocFile) p;
        docFile.setSelected(!docFile.isSelected());
        this.fragment.updateSelectionState();
        return Unit.INSTANCE;
    }
}
