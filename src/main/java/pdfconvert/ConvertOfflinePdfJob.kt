/*
 * Coroutine body that opens a file in an SODocSession and derives a .pdf path from its internal
 * copy. It then posts a PdfCallbackTask with both and the result callback to the main thread after
 * 2500 ms. Any exception goes to ToolViewModel.processCurrentFile instead.
 */
package pdfconvert

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import com.artifex.solib.SoLibInfo
import com.artifex.sonui.editor.SODocSession
import com.artifex.sonui.editor.SOFileDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ConvertOfflinePdfJob(
    private val viewModel: ToolViewModel,
    private val activity: Activity,
    private val file: File,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form ToolViewModel (Java) builds to launch this job as a coroutine body. */
    constructor(
        viewModel: ToolViewModel,
        activity: Activity,
        file: File,
        onResult: (Boolean) -> Unit,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, activity, file, onResult)

    override suspend fun invoke(scope: CoroutineScope) = convert()

    suspend fun convert() {
        try {

            viewModel.fileDatabase = SOFileDatabase.getDatabase()
            val fileDatabase = viewModel.fileDatabase
            viewModel.docHandle = SoLibInfo.getLibraryForPath(activity, file.path)

            val so = SODocSession(activity, viewModel.docHandle)
            so.open(file.path)
            // Its internalPath drives cacheFile: /a/report.docx gives /a/report.pdf. With no "."
            // in it, lastIndexOf returns -1, substring throws and the catch takes over.
            so.fileState = fileDatabase.stateForPath(file.path, false)

            // Internal path cut at its extension's "." with ".pdf" appended
            val cacheFile =
                so.fileState?.internalPath?.substring(
                    0,
                    so.fileState?.internalPath!!.lastIndexOf(".")
                ) + ".pdf"

            // Only the posting runs under Dispatchers.IO, and convert returns without waiting for
            // the task.
            withContext(Dispatchers.IO) {

                val handler = Handler(Looper.getMainLooper())

                handler.postDelayed(
                    PdfCallbackTask(
                        so,
                        cacheFile,
                        viewModel,
                        onResult
                    ), 2500
                )
            }


        } catch (e: Exception) {
            ToolViewModel.processCurrentFile(viewModel, onResult)
        }
    }
}
