/*
 * Handles the row actions for FavoriteFileFragment by routing each listener callback to a dialog,
 * a share intent, printing, opening or a favorite toggle. The handlers do not do what their names
 * suggest: onItemEdit shares, onItemInfo prints, onItemRename opens the file and onItemMove
 * renames. Several handlers first check that the file path still exists and show a not-exists
 * toast if it doesn't. The favorite toggle edits the shared DocFileProvider.favoriteFiles list,
 * persists the change on an IO coroutine and refreshes both the activity adapter and the fragment
 * adapter.
 */
package app.docmenu

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.config.DocFileProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import app.print.PdfPrintAdapter
import app.storage.DocFileActionListener
import app.ui.dialog.BlockFolderDialog
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.FileInfoDialog
import app.ui.dialog.RenameFileDialog
import app.util2.showDialog
import app.util2.showMoreOptionsPopup
import app.util2.showToast
import app.docs.ui.BaseActivity2 as BaseDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocFileActions(private val fragment: FavoriteFileFragment) : DocFileActionListener {

    /** The row of the given file in the tab's list. */
    fun positionOf(docFile: DocFile): Int = fragment.adapter.items.indexOf(docFile)

    override fun onItemClick(view: View, item: DocFile, position: Int, listener: DocFileActionListener) {
        if (File(item.file).exists()) {
            // The caller's listener is passed on, so the popup's choices are routed to it.
            fragment.parentActivity.showMoreOptionsPopup(view, item, position, listener)
        } else {
            fragment.requireContext().showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemMenuSelected(item: DocFile, position: Int) {
        if (File(item.file).exists()) {
            // The state is captured before timeFavorite changes, so the persisting call receives
            // the state as it was before the toggle.
            val isFavorite = item.isFavorite
            // Removing first keeps the item from appearing twice, and inserting at index 0 puts
            // the newest favorite at the top.
            DocFileProvider.favoriteFiles.remove(item)
            if (!isFavorite) {
                item.timeFavorite = System.currentTimeMillis()
                DocFileProvider.favoriteFiles.add(0, item)
            } else item.timeFavorite = 0
            // Persistence runs off the main thread, and the adapters below refresh without waiting
            // for it.
            CoroutineScope(Dispatchers.IO).launch(block = AddFileSetFavoriteContinuation(item, isFavorite, null) as suspend CoroutineScope.() -> Unit)
            fragment.parentActivity.adapterDocType.notifyItemChanged(7)
            fragment.adapter.notifyItemChanged(position)
        } else {
            fragment.requireContext().showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemShare(item: DocFile, position: Int) {
        // Opens DeleteFileDialog with the item and its row position.
        val fileInfo = DeleteFileDialog.newInstance(item, position)
        fileInfo.show(fragment.childFragmentManager, DeleteFileDialog::class.java.simpleName)
    }

    override fun onItemDelete(item: DocFile) {

    }

    override fun onItemEdit(item: DocFile) {
        val file = File(item.file)
        if (file.exists()) {
            val context = fragment.requireContext()
            try {
                // The file is shared as a content URI from FileProvider, not as a raw path.
                val server = FileProvider.getUriForFile(
                    context, "com.alldocumentreader.office.reader.fileviewer.doc.provider", file
                )
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, server)
                }
                val extension = MimeTypeMap.getFileExtensionFromUrl(server.toString())
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (mime == null || intent.setType(mime) == null) intent.type = "*/*"
                context.startActivity(Intent.createChooser(intent, "share_via"))
            } catch (e: Exception) {
                // Failures are only logged, such as getUriForFile rejecting a file outside the
                // provider's configured paths.
                e.printStackTrace()
            }
            return
        }

        fragment.showToast(R.string.title_file_not_exists)
    }

    override fun onItemFavorite(item: DocFile) {
        fragment.showDialog(BlockFolderDialog.newInstance(item.file))
    }

    override fun onItemMove(item: DocFile, position: Int) {
        val renameDialog = RenameFileDialog.newInstance(item, position)
        renameDialog.show(fragment.childFragmentManager, RenameFileDialog::class.java.simpleName)
    }

    override fun onItemInfo(item: DocFile) {
        try {
            val inFile = File(item.file)
            val activity = (fragment.requireActivity() as BaseDocumentActivity<*, *>).primaryBaseActivity
            // PDFBox loads the file only to count its pages, and use closes the document before
            // printing.
            val document = PDDocument.load(inFile)
            val numberOfPages = document.use { it.numberOfPages }
            // A null activity makes this cast throw, which falls through to the error toast.
            val printManager = activity?.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = item.fileName
            // The print adapter receives the file and the page count.
            val printAdapter = PdfPrintAdapter(fragment.requireContext(), inFile, numberOfPages)
            printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
        } catch (ex: Exception) {
            // Any failure, including a file that PDFBox can't parse, shows the open-error toast.
            fragment.showToast(R.string.sodk_editor_doc_open_error)
        }
    }

    override fun onItemRename(item: DocFile) {
        // Opens the file through the parent activity.
        fragment.parentActivity.openFile(item)
    }

    override fun onItemCopy(item: DocFile) {
        // Shows FileInfoDialog for the item.
        val fileInfo = FileInfoDialog.newInstance(item)
        fileInfo.show(fragment.childFragmentManager, FileInfoDialog::class.java.simpleName)
    }

}
