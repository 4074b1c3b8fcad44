package pdfconvert

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import com.artifex.solib.k_2
import com.artifex.sonui.editor.SODocSession
import com.artifex.sonui.editor.SOFileDatabase
import ek.i
import app.fonts.g0_2
import kotlinx.coroutines.withContext
import java.io.File

class ConvertOfflinePdfJob(
    private val viewModel: ToolViewModel,
    private val activity: Activity,
    private val file: File,
    private val onResult: (Boolean) -> Unit
) {

    suspend fun convert() {
        try {

            viewModel.soFileDatabase = SOFileDatabase.getDatabase()
            val fileDatabase = viewModel.soFileDatabase
            // Stored on the view model before the session is built, because the session below is
            // created from this handle.
            viewModel.docHandle = k_2.a(activity, file.path)

            val so = SODocSession(activity, viewModel.docHandle)
            so.open(file.path)
            so.fileState = fileDatabase.stateForPath(file.path, false)

            // Internal path cut at its "." with ".pdf" appended
            val cacheFile =
                so.fileState?.internalPath?.substring(
                    0,
                    i.u(so.fileState?.internalPath!!, ".", 0, false, 6)
                ) + ".pdf"

            withContext(g0_2.b) {

                val handler = Handler(Looper.getMainLooper())

                // Runs PdfCallbackTask on the main thread 2500 ms later, so convert() returns
                // before the result is known; the task gets the session and the derived cache
                // path.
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
            // Any failure while opening the document or deriving the path hands the same onResult
            // to processCurrentFile instead of being rethrown.
            viewModel.processCurrentFile(onResult)
        }
    }
}
