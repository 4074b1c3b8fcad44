package app.docmenu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import ads.NetworkStateListener
import app.ads.nativead.ActivityNativeAdListener
import app.ads.nativead.NativeAdCallback
import app.ads.nativead.NativeAdLoader
import app.config.DocFileProvider
import app.storage.DocFileActionListener
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import java.io.File

// Names the two home tabs use for things that exist under other names.

/** Whether the last scan has finished (DocFileProvider.isScanComplete()). */
val DocFileProvider.isScanComplete: Boolean
    get() = isScanComplete()

/** The connectivity listener told about the network state (onNetworkStateChanged). */
fun NetworkStateListener.onNetworkChanged(isConnected: Boolean) = onNetworkStateChanged(isConnected)

fun NetworkStateListener.onConnectionChanged(isConnected: Boolean) = onNetworkStateChanged(isConnected)

/** loadAdsWithLog with the argument names the tabs use. */
fun NativeAdLoader.loadAdsWithLog(context: Activity, callback: NativeAdCallback, numberOfNativeAds: Int) =
    loadAdsWithLog(context, callback, numberOfNativeAds)

/** ActivityNativeAdListener with the argument names the tabs use. */
fun ActivityNativeAdListener(context: Activity, loader: NativeAdLoader, container: ViewGroup, placeholder: ViewGroup) =
    ActivityNativeAdListener(context as Activity, loader, container, placeholder)

/** The file's display name (DocFile.fileName). */
val DocFile.name: String
    get() = fileName

/** Whether the row was just saved and is highlighted once (DocFile.isNewFileAdded). */
var DocFile.isNewFile: Boolean
    get() = isNewFileAdded
    set(value) {
        isNewFileAdded = value
    }

/** Told which row of the Last-30-days list was tapped, with the files it selects. */
fun interface OnItemSelectedListener {
    fun onItemSelected(position: Int, selectedFiles: ArrayList<DocFile>)
}

/**
 * Row actions of the Last-30-days list: the "more" button opens the file's detail dialog, the other
 * entries open the home screen's file dialogs, and a row tap opens the file.
 */
class OnDocFileAction(private val fragment: FavoriteFileFragment) : DocFileActionListener {

    fun positionOf(docFile: DocFile): Int = fragment.adapter.items.indexOf(docFile)

    override fun onItemClick(view: View, docFile: DocFile, i: Int, listener: DocFileActionListener) {
        fragment.parentActivity.openDocDetailDialog(docFile)
    }

    override fun onItemMenuSelected(docFile: DocFile, i: Int) {
        DocFileProvider.toggleFavorite(docFile)
        fragment.parentActivity.adapterDocType.notifyDataSetChanged()
    }

    override fun onItemShare(docFile: DocFile, i: Int) {
        val file = File(docFile.file)
        if (!file.exists()) return
        val context = fragment.requireContext()
        val uri = FileProvider.getUriForFile(context, "com.alldocumentreader.office.reader.fileviewer.doc.provider", file)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND).setType(mime).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    override fun onItemDelete(docFile: DocFile) {
        fragment.parentActivity.openDeleteDialog(docFile)
    }

    override fun onItemMove(docFile: DocFile, i: Int) {
        fragment.parentActivity.openMoveFileDialog(docFile)
    }

    override fun onItemCopy(docFile: DocFile) {
        fragment.parentActivity.openMoveFileDialog(docFile)
    }

    override fun onItemInfo(docFile: DocFile) {
        fragment.parentActivity.openDocDetailDialog(docFile)
    }

    override fun onItemRename(docFile: DocFile) {
        fragment.parentActivity.openRenameFileDialog(docFile, positionOf(docFile))
    }

    override fun onItemFavorite(docFile: DocFile) {
        onItemMenuSelected(docFile, positionOf(docFile))
    }

    override fun onItemEdit(docFile: DocFile) {
        fragment.parentActivity.openFile(docFile)
    }
}
