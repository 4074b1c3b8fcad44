package app.detaildoc;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;

import app.filebrowser.FileListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the list into select mode with the item at the given position selected. It does nothing
 * while search is active.
 */
public final class PositionSelectedFunction extends Lambda implements Function1 {
    public final DetailDocTypeActivity activity;

    public PositionSelectedFunction(DetailDocTypeActivity detailDocTypeActivity) {
        super(1);
        this.activity = detailDocTypeActivity;
    }

    @Override // wj.Function1
    public Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        if (!this.activity.isSearchIntent) {
            FileListAdapter fileListAdapter = this.activity.adapterDocFileDetail;
            if (fileListAdapter != null) {
                // selectMode is set before the row is marked, so the adapter is already in select
                // mode when that row changes.
                fileListAdapter.selectMode = true;
                fileListAdapter.setSelected(i, true, null);
                DetailDocTypeActivity.toggleSelectMode$default(this.activity, false, 1);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterDocFileDetail");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
