/*
 * Handles per-item actions for DetailDocTypeActivity's document list through
 * DocFileActionListener. A click checks that the file still exists, hides the search keyboard,
 * then opens the more-options popup with the listener that the popup calls back into. The
 * callbacks open dialogs, a share chooser, printing or the file itself. The favorite callback
 * either hands the toggle to the presenter or, in document type 7, removes the file from
 * DocFileProvider's shared lists and database on an IO coroutine. Every callback that uses docFile
 * force-unwraps it, so a null file throws.
 */
package app.detaildoc

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.config.DocFileProvider
import entity.Favorite
import app.detail.FavoritePresenter
import app.event.FavoriteChangedEvent
import app.pdf.PdfDocumentInfo
import app.print.PdfPrintAdapter
import app.storage.DocFileActionListener
import app.ui.dialog.BlockFolderDialog
import app.ui.dialog.FileInfoDialog
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.RenameFileDialog
import app.util2.showBaseDialog
import app.util2.showMoreOptionsPopup
import app.util2.showToast
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

class DetailDocFavoriteListener(val activity: DetailDocTypeActivity) : DocFileActionListener {
    override fun onItemClick(v: View?, docFile: DocFile?, position: Int, listener: DocFileActionListener) {
        // A missing file only shows a toast. Otherwise v is force-unwrapped for the popup anchor.
        if (File(docFile!!.file).exists()) {
            try {
                // A failure while hiding the keyboard is only logged, so the popup still opens.
                activity.imm.hideSoftInputFromWindow(activity.binding.searchInput.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.showMoreOptionsPopup(v!!, docFile, position, listener)
        } else {
            activity.showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemMenuSelected(docFile: DocFile?, position: Int) {
        // In any type other than 7, the presenter receives the file's current isFavorite value and
        // the row is redrawn with no existence check. If the presenter is null, only the redraw
        // happens.
        val docTypeId = activity.docTypeId
        // 7 is the favorites document type
        if (docTypeId != 7) {
            (activity.presenter as FavoritePresenter?)?.setFavorite(docFile, docFile!!.isFavorite)
            activity.adapterDocFileDetail.notifyItemChanged(position)
            return
        }
        if (File(docFile!!.file).exists()) {
            // The work runs in a new IO scope not tied to the activity's lifecycle. It drops the
            // file from favoriteFiles, from the list at docTypes[7] (which needs at least eight
            // entries), and the Favorite row keyed by its path.
            CoroutineScope(Dispatchers.IO).launch {
                DocFileProvider.favoriteFiles.remove(docFile)
                DocFileProvider.docTypes[7].files.remove(docFile)
                DocFileProvider.favoriteDao.delete(Favorite(docFile.file))
                withContext(Dispatchers.Main)
                {
                    // The event carries the row position and is posted on Main so subscribers can
                    // update views.
                    EventBus.getDefault().post(FavoriteChangedEvent(position))
                }
            }
        } else {
            activity.showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemShare(docFile: DocFile?, position: Int) {
        // Shows DeleteFileDialog, tagged with its class name, with the file and its position.
        DeleteFileDialog.newInstance(docFile!!, position).show(
            activity.supportFragmentManager,
            DeleteFileDialog::class.java.simpleName
        )
    }

    override fun onItemDelete(docFile: DocFile?) {}

    override fun onItemEdit(docFile: DocFile?) {
        val file = File(docFile!!.file)
        if (file.exists()) {
            val context: Context = activity
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths. The catch only logs this, so the user sees nothing.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.alldocumentreader.office.reader.fileviewer.doc.provider",
                    file
                )
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.STREAM", uri)
                val mimeType =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                if (mimeType == null || intent.setType(mimeType) == null) {
                    intent.type = "*/*"
                }
                context.startActivity(Intent.createChooser(intent, "share_via"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            activity.showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemFavorite(docFile: DocFile?) {
        // BlockFolderDialog is built from the file path alone.
        activity.showBaseDialog(BlockFolderDialog.newInstance(docFile!!.file))
    }

    override fun onItemMove(docFile: DocFile?, position: Int) {
        RenameFileDialog.newInstance(docFile!!, position).show(
            activity.supportFragmentManager,
            RenameFileDialog::class.java.simpleName
        )
    }

    override fun onItemInfo(docFile: DocFile?) {
        try {
            val file = File(docFile!!.file)
            val primaryBaseActivity = activity.primaryBaseActivity
            // The page count from PdfDocumentInfo sizes the print adapter. A read failure here, or
            // a null primaryBaseActivity making the PrintManager cast throw, ends in the
            // open-error toast.
            val of = PdfDocumentInfo.of(file)
            val systemService = primaryBaseActivity?.getSystemService("print")
            (systemService as PrintManager).print(
                docFile.fileName,
                PdfPrintAdapter(activity, file, of.pageCount()),
                PrintAttributes.Builder().build()
            )
        } catch (e: Exception) {
            activity.showToast(R.string.sodk_editor_doc_open_error)
        }
    }

    override fun onItemRename(docFile: DocFile?) {
        // Opens the file through the activity's companion openFile.
        DetailDocTypeActivity.Companion.openFile(activity, docFile!!)
    }

    override fun onItemCopy(docFile: DocFile?) {
        // Shows FileInfoDialog for the file, tagged with its class name.
        FileInfoDialog.newInstance(docFile!!).show(
            activity.supportFragmentManager,
            FileInfoDialog::class.java.simpleName
        )
    }
}
