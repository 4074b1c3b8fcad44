package refresh

import app.config.DocFileProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity

/**
 * Pull-to-refresh of the per-type list: rescans the storage. The activity stops the indicator and
 * shows the "reloaded" message when ScanFinishedEvent arrives (needReload).
 */
class ReloadListener(val activity: DetailDocTypeActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.needReload = true
        DocFileProvider.startScan()
    }
}
