/*
 * Adds only createModel, which builds a SnapModel bound to this presenter and its context;
 * everything else comes from BasePresenter.
 */
package presentation

import android.content.Context
import app.docs.ui.BasePresenter
import contract.SnapView

/** Presenter of the snapshot editor; its model reports where a picture was saved. */
class SnapPresenter(view: SnapView, context: Context) : BasePresenter<SnapView, SnapModel>(view, context) {
    override fun createModel(): SnapModel = SnapModel(this, context)
}
