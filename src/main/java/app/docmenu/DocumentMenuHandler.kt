/*
 * Routes the per-row actions of the recent-files list to dialogs, sharing, printing and opening.
 * It works through the RecentFileFragment it is given for its context, child fragment manager,
 * adapter and parent activity. A row tap first checks that the file still exists, then shows the
 * more-options popup with this handler as the listener, so the popup's buttons call back into the
 * methods here. Each callback's effect comes from the dialog or call it makes rather than from its
 * name; for example, onItemShare shows DeleteFileDialog. The favorite toggle changes the shared
 * favorites list in memory and refreshes the adapters without waiting for the background save.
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
import app.util2.showDialog
import app.util2.showToast as toast
import app.print.PdfPrintAdapter
import app.storage.DocFileActionListener
import app.ui.dialog.BlockFolderDialog
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.FileInfoDialog
import app.ui.dialog.RecentRemoveDialog
import app.ui.dialog.RenameFileDialog
import app.util2.showMoreOptionsPopup
import app.util2.showToast
import app.docs.ui.BaseActivity2 as BaseDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import java.io.File
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tom_roush.pdfbox.pdmodel.PDDocument

class DocumentMenuHandler(private val fragment: RecentFileFragment) : DocFileActionListener {

    override fun onItemClick(view: View, docFile: DocFile, position: Int, listener: DocFileActionListener) {
        val file = File(docFile.file)
        if (file.exists()) {
            // The trailing true is the copyFile flag, which makes the popup show its extra
            // eliminate button for rows from this list.
            fragment.parentActivity.showMoreOptionsPopup(view, docFile, position, listener, true)
        } else {
            fragment.requireContext().showToast(R.string.title_file_not_exists)
        }
    }

    /**
     * Toggles favorite state. The file is first removed from the shared favorites list so it is
     * never listed twice. A newly favorited file is then put at index 0 with the current time,
     * while an unfavorited one gets timeFavorite 0 and stays out of the list.
     */
    override fun onItemMenuSelected(docFile: DocFile, position: Int) {
        val file = File(docFile.file)
        if (file.exists()) {
            // Captured before any change, so the background task receives the state the file had
            // when it was tapped.
            val isFavorite = docFile.isFavorite
            DocFileProvider.favoriteFiles.remove(docFile)
            if (isFavorite.not()) {
                docFile.timeFavorite = System.currentTimeMillis()
                DocFileProvider.favoriteFiles.add(0, docFile)
            } else {
                docFile.timeFavorite = 0L
            }
            // The change is persisted off the main thread; the lists and adapters update at once.
            CoroutineScope(Dispatchers.IO).launch(
                block = RecentFileSetFavoriteContinuation(fragment, docFile, isFavorite, null) as suspend CoroutineScope.() -> Unit
            )
            // Both the activity's type list and this row are refreshed at once, because the
            // favorites list just changed in memory.
            fragment.parentActivity.adapterDocType.notifyItemChanged(7)
            fragment.adapter.notifyItemChanged(position)
        } else {
            fragment.requireContext().showToast(R.string.title_file_not_exists)
        }
    }

    override fun onItemShare(docFile: DocFile, position: Int) {
        DeleteFileDialog.newInstance(docFile, position).show(fragment.childFragmentManager,
            DeleteFileDialog::class.java.simpleName)
    }

    override fun onItemDelete(docFile: DocFile) {
        RecentRemoveDialog().apply {
            arguments = bundleOf(Pair("arg_doc_file", docFile))
        }.show(fragment.childFragmentManager, RecentRemoveDialog::class.java.simpleName)
    }

    override fun onItemEdit(docFile: DocFile) {
        val file = File(docFile.file)
        if (file.exists()) {
            val context = fragment.requireContext()
            try {
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.alldocumentreader.office.reader.fileviewer.doc.provider", file
                )
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.STREAM", uri)
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                if (mimeType == null || intent.setType(mimeType) == null) {
                    intent.type = "*/*"
                }
                context.startActivity(Intent.createChooser(intent, "share_via"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // toast is the Fragment.showToast extension, imported under another name.
            fragment.toast(R.string.title_file_not_exists)
        }
    }

    override fun onItemFavorite(docFile: DocFile) {
        fragment.showDialog(BlockFolderDialog.newInstance(docFile.file))
    }

    override fun onItemMove(docFile: DocFile, position: Int) {
        RenameFileDialog.newInstance(docFile, position).show(fragment.childFragmentManager,
            RenameFileDialog::class.java.simpleName)
    }

    /**
     * Prints the file as a PDF. PDFBox loads it only to count pages for PdfPrintAdapter, and the
     * print service comes from the activity's primaryBaseActivity context. A file that is not a
     * readable PDF ends in the open-error toast, and so does a null context, because the cast to
     * PrintManager then throws.
     */
    override fun onItemInfo(docFile: DocFile) {
        try {
            val file = File(docFile.file)
            val print: Context? = (fragment.requireActivity() as BaseDocumentActivity<*, *>).primaryBaseActivity
            val pageCount = PDDocument.load(file).numberOfPages
            val printManager = print?.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = docFile.fileName
            printManager.print(jobName,
                PdfPrintAdapter(fragment.requireContext(), file, pageCount),
                PrintAttributes.Builder().build())
        } catch (e: Exception) {
            fragment.toast(R.string.sodk_editor_doc_open_error)
        }
    }

    override fun onItemRename(docFile: DocFile) {
        fragment.parentActivity.openFile(docFile)
    }

    override fun onItemCopy(docFile: DocFile) {
        FileInfoDialog.newInstance(docFile).show(fragment.childFragmentManager,
            FileInfoDialog::class.java.simpleName)
    }
}
