/*
 * A function object over the nullable bytes. invoke only picks the target path and leaves writing
 * and reporting to writeOutputFile.
 */
package pdfconvert

import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import java.io.File

/**
 * Receives the PDF bytes of a file-to-PDF request: the output goes to
 * `<filesDir>/<current time in ms>.pdf`, becomes the view model's output file, and the result is
 * reported through ToolViewModel.writeOutputFile (false when there are no bytes).
 */
class ProcessingCallback(
    private val model: ToolViewModel,
    private val callback: (Boolean) -> Unit
) : (ByteArray?) -> Unit {

    override fun invoke(bytes: ByteArray?) {
        // mkdir makes only the last level of the path, which here is the app's internal files
        // folder.
        val directory = File(App.getAppContext().filesDir.absolutePath)
        if (!directory.exists()) {
            directory.mkdir()
        }
        // Set before the write, even when bytes is null, so writeOutputFile finds the target on
        // the model.
        model.outputFile = File(directory, "${System.currentTimeMillis()}.pdf")
        ToolViewModel.writeOutputFile(model, bytes, callback)
    }
}
