/*
 * Two-argument callback for the detail-document activity that receives a DocFile and its list
 * position. When the activity's list adapter is in select mode, it scans the adapter's items for
 * any selected DocFile, redraws the row at the given position if it finds one, and then calls the
 * activity's select-mode toggle helper. Outside select mode it opens the file instead. The adapter
 * field must be set before the callback runs, or a Kotlin uninitialized-property exception is
 * thrown.
 */
package app.detaildoc;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Iterator;

import app.filebrowser.FileListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DocFileChangedFunction extends Lambda implements Function2 {
    public final DetailDocTypeActivity activity;

    /**
     * super(2) gives the Kotlin Lambda base the arity of a two-argument function.
     */
    public DocFileChangedFunction(DetailDocTypeActivity detailDocTypeActivity) {
        super(2);
        this.activity = detailDocTypeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        DocFile docFile = (DocFile) obj;
        // The position arrives boxed as any Number. A null here throws before the null check on
        // the file is reached.
        int i = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        DetailDocTypeActivity detailDocTypeActivity = this.activity;
        FileListAdapter fileListAdapter = detailDocTypeActivity.adapterDocFileDetail;
        if (fileListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFileDetail");
            throw null;
        } else if (fileListAdapter.selectMode) {
            // Refresh the clicked row only while at least one file is selected
            boolean hasSelected = false;
            // The scan stops at the first selected DocFile and skips items that are not DocFile,
            // so a list with no DocFile items leaves hasSelected false.
            Iterator<Object> it = fileListAdapter.items.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if ((next instanceof DocFile) && ((DocFile) next).isSelected()) {
                        hasSelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (hasSelected) {
                FileListAdapter fileListAdapter3 = this.activity.adapterDocFileDetail;
                if (fileListAdapter3 != null) {
                    fileListAdapter3.notifyItemChanged(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFileDetail");
                    throw null;
                }
            }
            // This runs whether or not a row was redrawn. Passing 1 as the mask makes the helper
            // ignore the false and use its first parameter's Kotlin default.
            DetailDocTypeActivity.toggleSelectMode$default(this.activity, false, 1);
        } else {
            DetailDocTypeActivity.openFile(detailDocTypeActivity, docFile);
        }
        return Unit.INSTANCE;
    }
}
