/*
 * Tap callback for a document whose effect depends on the owning fragment's selectMode flag, read
 * at tap time. In selection mode it flips the file's selected flag and refreshes the selection UI;
 * otherwise it starts SnapResultActivity for the file's underlying file.
 */
package app.browser;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FileTapListener extends Lambda implements Function1 {
    public final ResultImageFragment owner;

    public FileTapListener(ResultImageFragment documentListFragment) {
        super(1);
        this.owner = documentListFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DocFile docFile = (DocFile) obj;
        Intrinsics.checkNotNullParameter(docFile, "it");
        ResultImageFragment documentListFragment = this.owner;
        // In selection mode a tap toggles the item, otherwise it opens the file
        if (documentListFragment.selectMode) {
            docFile.setSelected(!docFile.isSelected());
            // Runs after the flag flip so the selection UI reflects the new state.
            this.owner.updateSelectionUi();
        } else {
            // requireActivity throws if the fragment is not attached, so a tap that opens a file
            // needs an attached fragment.
            androidx.fragment.app.FragmentActivity requireActivity = this.owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The color resource is passed to newIntent along with the activity and file.
            this.owner.startActivity(SnapResultActivity.newIntent(requireActivity, docFile.getFile(),
                    com.alldocumentreader.office.reader.fileviewer.doc.R.color.file_screen));
        }
        return kotlin.Unit.INSTANCE;
    }
}
