/*
 * A Runnable built with the session, target path, view model and result callback. run reads
 * session.doc and picks one of two paths, and it calls onResult directly only after a successful
 * save.
 */
package pdfconvert

import com.artifex.solib.SODoc
import com.artifex.solib.SODocSaveListener
import com.artifex.sonui.editor.SODocSession
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import java.io.File

/**
 * Second step of the offline file-to-PDF conversion, run on the main thread once the document
 * session has opened: the document engine writes the document as a PDF to cacheFile. On success
 * that file becomes the view model's output and onResult gets true; when the engine cannot write
 * it, the file goes to the server conversion instead (ToolViewModel.processCurrentFile), which
 * reports through the same onResult.
 */
class PdfCallbackTask(
    private val session: SODocSession,
    private val cacheFile: String,
    private val viewModel: ToolViewModel,
    private val onResult: (Boolean) -> Unit
) : Runnable {

    override fun run() {
        val doc = session.doc
        // A session without a document cannot be saved, so the fallback starts at once and run
        // returns without touching outputFile.
        if (doc == null) {
            ToolViewModel.processCurrentFile(viewModel, onResult)
            return
        }
        doc.saveToPDF(cacheFile, false, object : SODocSaveListener {
            override fun onComplete(result: Int, error: Int) {
                // Any result other than SAVE_SUCCEEDED takes the fallback, whatever error holds;
                // outputFile is set before onResult(true) so the callback sees the new file.
                if (result == SODoc.SAVE_SUCCEEDED) {
                    viewModel.outputFile = File(cacheFile)
                    onResult(true)
                } else {
                    ToolViewModel.processCurrentFile(viewModel, onResult)
                }
            }
        })
    }
}
