/*
 * Handles per-item actions for DetailDocTypeActivity's grid view through DocFileActionListener.
 * Its callbacks match DetailDocFavoriteListener except for the favorite toggle, which always goes
 * through the presenter and refreshes the grid adapter. A click checks that the file exists, hides
 * the search keyboard and shows the more-options popup, which calls back into the passed listener.
 * Every callback that uses docFile force-unwraps it.
 */
package app.detaildoc

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.detail.FavoritePresenter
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
import java.io.File

class DetailDocMenuListener(val activity: DetailDocTypeActivity) : DocFileActionListener {
    override fun onItemClick(v: View?, docFile: DocFile?, position: Int, listener: DocFileActionListener) {
        // A missing file only shows a toast. Otherwise v must be non-null to anchor the popup.
        if (File(docFile!!.file).exists()) {
            try {
                // A failure while hiding the keyboard is only logged, so the popup is still shown.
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
        // The toggle runs only while the file exists, passing its current isFavorite value. When
        // adapterDocFileGrid is null, the row is not redrawn.
        if (File(docFile!!.file).exists()) {
            (activity.presenter as FavoritePresenter?)?.setFavorite(docFile, docFile.isFavorite)
            activity.adapterDocFileGrid?.notifyItemChanged(position)
        } else {
            activity.showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemShare(docFile: DocFile?, position: Int) {
        // Shows the delete dialog with the file and its list position.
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
                // A file outside the provider's configured paths makes getUriForFile throw, and
                // the catch only logs it.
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
        // BlockFolderDialog receives only the file path.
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
            // PdfDocumentInfo supplies the page count for PdfPrintAdapter. Any exception,
            // including the cast of a null print service, shows the open-error toast instead.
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
