/*
 * Runs one of three click actions chosen by kind, and target must be the type that kind expects or
 * the cast throws ClassCastException. Kind 0 scrolls the detail activity back to the top, kind 1
 * dismisses ConvertFailFragment, and any other value undoes or restores drawing on the snap
 * activity's image view.
 */
package app.detaildoc

import android.graphics.Path
import android.view.View
import app.ui.dialog.ConvertFailFragment
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.snap.SnapDocActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.PaintOptions

class DetailDocClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as DetailDocTypeActivity
                // viewType 1 scrolls rvDocFileList, and any other value scrolls rvDocFileGrid.
                if (activity.viewType == 1) {
                    activity.binding.rvDocFileList.smoothScrollToPosition(0)
                } else {
                    activity.binding.rvDocFileGrid.smoothScrollToPosition(0)
                }
            }
            1 -> (target as ConvertFailFragment).dismiss()
            else -> {
                val activity = target as SnapDocActivity
                val imageEdit = activity.binding.cropImageView.imageView
                // When mPaths is empty but lastPaths still holds entries, the click restores those
                // paths instead of undoing. Clearing lastPaths afterwards means the next click
                // undoes the newest restored path.
                if (imageEdit.mPaths.isEmpty() && imageEdit.lastPaths.isNotEmpty()) {
                    // Restore the paths that were cleared last
                    imageEdit.mPaths = imageEdit.lastPaths.clone() as LinkedHashMap<Path, PaintOptions>
                    imageEdit.lastPaths.clear()
                    imageEdit.invalidate()
                } else if (imageEdit.mPaths.isNotEmpty()) {
                    // Undo the most recent path
                    val options = imageEdit.mPaths.values.lastOrNull()
                    // Both lastOrNull reads follow LinkedHashMap insertion order, so they take the
                    // key and value of the same newest entry. For example, with paths A then B, B
                    // is removed and stored in undonePaths.
                    val path = imageEdit.mPaths.keys.lastOrNull()
                    imageEdit.mPaths.remove(path)
                    if (options != null && path != null) {
                        imageEdit.undonePaths[path] = options
                    }
                    // The listener receives both new counts after each undo.
                    imageEdit.pathListener?.onPathCountChanged(
                        imageEdit.mPaths.size,
                        imageEdit.undonePaths.size
                    )
                    imageEdit.invalidate()
                }
            }
        }
    }
}
