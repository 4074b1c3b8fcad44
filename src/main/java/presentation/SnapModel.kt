/*
 * One callback object per model, made at construction. It reads currentView at call time, so a
 * result arriving when no view is attached is dropped by the safe call.
 */
package presentation

import android.content.Context
import app.docs.ui.BaseModel

/**
 * Model of the snapshot editor: [callback] passes the saved picture's path (null on failure) to
 * the presenter's current view.
 */
class SnapModel(presenter: SnapPresenter, context: Context) : BaseModel<SnapPresenter>(presenter, context) {

    interface Callback {
        fun onPathResult(path: String?)
    }

    val callback: Callback = object : Callback {
        override fun onPathResult(path: String?) {
            model.currentView?.setPathResult(path)
        }
    }
}
