/*
 * Links the document-list presenter to its screen. Work finishes through callback, which forwards
 * each event to the current view only when that view is a DocTypeView. deleteFiles hands a copy of
 * the selection to RemoveMultiSuspend together with this model.
 */
package feature.detaildoc.model

import android.content.Context
import app.detail.FavoritePresenter
import app.docs.ui.BaseModel
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import contract.DocTypeView

/**
 * Model of the per-type document list. [callback] reports to the screen attached to the
 * presenter: onLoaded when the scanned lists are ready, onDeleteSuccess after [deleteFiles].
 */
class DetailDocModel(presenter: FavoritePresenter, context: Context) :
    BaseModel<FavoritePresenter>(presenter, context) {

    interface Callback {
        fun onLoaded()

        fun onDeleteSuccess()
    }

    /** Forwards to the presenter's current view; nothing happens once the view is gone. */
    val callback: Callback = object : Callback {
        // The safe cast drops the event when the current view is null or of another type.
        override fun onLoaded() {
            (model.currentView as? DocTypeView)?.updateAdapter()
        }

        override fun onDeleteSuccess() {
            (model.currentView as? DocTypeView)?.onDeleteSuccess()
        }
    }

    /**
     * Deletes the files from disk, the cached lists and the database (RemoveMultiSuspend), then
     * calls callback.onDeleteSuccess on the main thread.
     */
    suspend fun deleteFiles(files: List<DocFile>) {
        // ArrayList copies the list, so later changes to the caller's list do not alter the set
        // being deleted.
        RemoveMultiSuspend(ArrayList(files), this).invoke()
    }
}
