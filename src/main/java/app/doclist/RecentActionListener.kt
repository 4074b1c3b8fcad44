package app.doclist

import android.view.View
import app.config.DocFileProvider
import app.storage.DocFileActionListener
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

/**
 * Turns the Recent list's row actions into the click actions the Recent tab handles: the "more"
 * button is an option click, menu entries are RecentClickActions, and the star toggles the
 * favorite mark.
 */
class RecentActionListener(
    private val onRecClick: (RecClickAction) -> Unit,
    private val onRecentClick: (RecentClickAction) -> Unit
) : DocFileActionListener {

    override fun onItemClick(view: View, docFile: DocFile, i: Int, listener: DocFileActionListener) {
        onRecClick(RecClickAction(RecClickAction.OptionClick, docFile, i))
    }

    override fun onItemMenuSelected(docFile: DocFile, i: Int) {
        DocFileProvider.toggleFavorite(docFile)
    }

    override fun onItemShare(docFile: DocFile, i: Int) {
        onRecClick(RecClickAction(RecClickAction.OptionClick, docFile, i))
    }

    override fun onItemDelete(docFile: DocFile) {
        onRecentClick(RecentClickAction(RecentClickAction.delete, docFile, -1))
    }

    override fun onItemMove(docFile: DocFile, i: Int) {
        onRecentClick(RecentClickAction(RecentClickAction.moveto, docFile, i))
    }

    override fun onItemCopy(docFile: DocFile) {
        onRecentClick(RecentClickAction(RecentClickAction.copyTo, docFile, -1))
    }

    override fun onItemInfo(docFile: DocFile) {
        onRecClick(RecClickAction(RecClickAction.OptionClick, docFile, -1))
    }

    override fun onItemRename(docFile: DocFile) {
        onRecentClick(RecentClickAction(RecentClickAction.rename, docFile, DocFileProvider.recentFiles.indexOf(docFile)))
    }

    override fun onItemFavorite(docFile: DocFile) {
        onRecentClick(RecentClickAction(RecentClickAction.removerecent, docFile, -1))
    }

    override fun onItemEdit(docFile: DocFile) {
        onRecClick(RecClickAction(RecClickAction.ItemClick, docFile, -1))
    }
}
