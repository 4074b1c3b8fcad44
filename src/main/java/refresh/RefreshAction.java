/*
 * owner is untyped and kind chooses what it must be; only kind 2 does anything, and refreshLayout
 * itself is never touched here.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

import presenter.MainPresenter;

/**
 * Pull-to-refresh of a document screen. Kind 2 is the home screen: the reload snackbar is armed and
 * the documents are scanned again; the refresh indicator stops when ScanFinishedEvent arrives.
 */
public final class RefreshAction implements OnRefreshListener {
    public final Object owner;
    public final int kind;

    public RefreshAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (kind == 2) {
            // For kind 2, owner must be a MainDocumentActivity or this cast throws
            // ClassCastException.
            MainDocumentActivity activity = (MainDocumentActivity) owner;
            // The flag goes up before reloadFiles starts the scan.
            activity.pendingReload = true;
            MainPresenter presenter = (MainPresenter) activity.getPresenter();
            // With no presenter the flag stays set but no scan starts.
            if (presenter != null) {
                presenter.reloadFiles();
            }
        }
    }
}
