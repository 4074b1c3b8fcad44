/*
 * Finishes a conversion run from ToolFileActivity. It logs an analytics event whose key depends on
 * the source type, the tool and the outcome, then resets the view model. On success it copies the
 * output to a path built per tool and starts a rescan. It then either opens the new file or shows
 * a compression summary, and finally posts a save event from the IO dispatcher. A failed run, or
 * one with no output file, shows a failure dialog instead.
 */
package feature.toolpremium

import android.net.Uri
import androidx.core.os.bundleOf
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolConvert
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.DocFileProvider
import app.config.DocTypes
import app.ui.dialog.CompressProgressDialog
import app.ui.dialog.ConvertFailFragment
import app.event.SaveAsEvent as FileSavedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.remoteconfig.RemoteConfigHelper
import storage.AppStorage
import app.util2.fileSizeMb
import app.util2.openDocument
import app.util2.showBaseDialog
import java.io.File

class ConvertResultSuspend(
    val activity: ToolFileActivity,
    val success: Boolean,
) {
    suspend fun run() {
        // Analytics is logged only when a file is selected. The shared event bundle is cleared
        // first so that values from an earlier event are not sent again.
        activity.viewModel.selectedFile?.let {
            val idType = it.idType
            val toolName = activity.viewModel.currentTool().convert.name
            val eventBundle = RemoteConfigHelper.eventBundle
            eventBundle.clear()
            eventBundle.putBoolean("convertError", true)
            // The idType picks the type segment of the key. For example, idType 3, a failed run
            // and a tool named PDF_TO_WORD give convert_pdf_error_PDF_TO_WORD. Any unlisted idType
            // falls to the "other" segment.
            val eventKey = when (idType) {
                1 -> {
                    if (!success) "convert_word_error_$toolName" else "convert_word_success_$toolName"
                }
                2 -> {
                    if (!success) "convert_excel_error_$toolName" else "convert_excel_success_$toolName"
                }
                4 -> {
                    if (!success) "convert_pp_error_$toolName" else "convert_pp_success_$toolName"
                }
                3 -> {
                    if (!success) "convert_pdf_error_$toolName" else "convert_pdf_success_$toolName"
                }
                5 -> {
                    if (!success) "convert_txt_error_$toolName" else "convert_txt_success_$toolName"
                }
                6 -> {
                    if (!success) "convert_image_error_$toolName" else "convert_image_success_$toolName"
                }
                else -> {
                    if (!success) "convert_other_error_$toolName" else "convert_other_success_$toolName"
                }
            }
            FirebaseAnalytics.getInstance(App.appContext).logEvent(eventKey, eventBundle)
        }
        // Everything below still reads outputFile, selectedFile and originSizeMb after this reset.
        activity.viewModel.reset()
        if (success && activity.viewModel.outputFile != null) {
            if (activity.viewModel.currentTool().convert == ToolConvert.PDF_COMPRESS) {
                // A compressed file that is empty or larger than the original is rejected
                val sizeMb = activity.viewModel.outputFile!!.fileSizeMb()
                // For example, an original of 2.0 MB and an output of 2.5 MB is rejected. So is an
                // output of 0 MB. Either way the method returns before copying, scanning or
                // posting the save event.
                if (sizeMb > activity.viewModel.originSizeMb || sizeMb == 0f) {
                    val title = R.string.warning_most_simply
                    showBaseDialog(activity, ConvertFailFragment.newInstance(activity.getString(title)))
                    return
                }
            }
            var newFile: File? = null
            // Only the source's base name is kept. For example, /docs/report.pdf gives report,
            // which is combined with the output's extension to build the target path.
            val pathOfSrc = File(activity.viewModel.selectedFile?.file!!).nameWithoutExtension
            val extension = activity.viewModel.outputFile!!.extension

            when (activity.viewModel.currentTool().convert) {
                ToolConvert.PDF_TO_WORD -> newFile = AppStorage.convert(
                    AppStorage.wordOptions(),
                    pathOfSrc,
                    extension
                )
                ToolConvert.PDF_TO_IMAGE -> {
                    TODO()
                }
                ToolConvert.PDF_COMPRESS -> newFile = AppStorage.convert(
                    AppStorage.compressOptions(),
                    pathOfSrc,
                    extension
                )
                ToolConvert.ZIP_FILES -> {
                    TODO()
                }
                ToolConvert.PDF_TO_TXT -> newFile = AppStorage.convert(
                    AppStorage.textOptions(),
                    pathOfSrc,
                    extension
                )
                // FILE_TO_PDF uses the same storage options as PDF_COMPRESS.
                ToolConvert.FILE_TO_PDF -> newFile = AppStorage.convert(
                    AppStorage.compressOptions(),
                    pathOfSrc,
                    extension
                )
                else -> {}
            }

            // Overwrite is true, so any existing file at the target path is replaced.
            activity.viewModel.outputFile!!.copyTo(
                newFile!!, true
            )
            DocFileProvider.instance.startScan()
            // The loop does not stop at the first match. If several types list the extension, the
            // last one's color is the one used for the document view.
            for (type in DocTypes.allTypes) {
                if (type.extensionFile.contains(activity.viewModel.outputFile?.extension)) {
                    activity.mainColor = type.colorBackgroundId
                }
            }

            // Other tools open the copied file straight away. Compression instead shows a dialog
            // with the new file's uri, the original file and both sizes.
            if (activity.viewModel.currentTool().convert != ToolConvert.PDF_COMPRESS) {
                activity.openDocument(
                    Uri.fromFile(newFile),
                    colorID = activity.mainColor
                )
            } else {
                val uri = Uri.fromFile(newFile)
                val originFile = activity.viewModel.selectedFile!!
                val originSizeMb = activity.viewModel.originSizeMb
                val compressedSizeMb = activity.viewModel.outputFile?.fileSizeMb()
                showBaseDialog(
                    activity,
                    CompressProgressDialog().apply {
                        arguments = bundleOf(
                            "uri_new_file" to uri,
                            "file_origin" to originFile,
                            "size_file_origin" to originSizeMb,
                            "size_file_compressed" to compressedSizeMb
                        )
                    }
                )
            }
            // Only the display-name query and the event post run on the IO dispatcher. The dialogs
            // and openDocument above run in the caller's context.
            withContext(Dispatchers.IO) {
                val newDoc = DocFileProvider.instance.queryDisplayNameTask(Uri.fromFile(newFile))
                EventBus.getDefault().post(FileSavedEvent(newDoc))
            }
        } else {
            // This branch covers both a failed conversion and a successful one that left no output
            // file.
            val title = R.string.convert_fail
            showBaseDialog(activity, ConvertFailFragment.newInstance(activity.getString(title)))
        }
    }
}
