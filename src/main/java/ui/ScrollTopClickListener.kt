package ui

import android.view.View
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity

/**
 * The "back to top" button of the per-type list. kind 0 (the only one): the list showing (list
 * in viewMode 1, else the grid) scrolls smoothly to its first row.
 */
class ScrollTopClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as DetailDocTypeActivity
        if (activity.viewMode == 1) {
            activity.binding.recDetail.smoothScrollToPosition(0)
        } else {
            activity.binding.recDetailGrid.smoothScrollToPosition(0)
        }
    }
}
