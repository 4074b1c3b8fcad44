/*
 * Styles a ViewDocumentActivity by the type of the file behind uri. It reads the file path from
 * the MediaStore DATA column, sets colorId from each DocTypes entry whose extensions include the
 * file's extension, and shows the slide show button for PowerPoint extensions. It then applies the
 * colour on the main thread, and because query errors are printed and skipped, applyIdColor still
 * runs after a failed lookup.
 */
package app.view

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.config.DocTypes
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileIdColorCoroutine(private val activity: ViewDocumentActivity, private val uri: Uri) {
    suspend fun invokeSuspend() {

        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = activity.contentResolver.query(uri, proj, null, null, null)
            if (cursor != null) {
                val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                val filePath: String = cursor.getString(column_index)

                val file = File(filePath)
                // There is no break, so when several types list the same extension the last one in
                // allTypes wins.
                for (i in DocTypes.allTypes) {
                    if (i.extensionFile.contains(file.extension)) {
                        activity.colorId = i.colorBackgroundId
                    }
                }
                if (DocTypes.powerPointType.extensionFile.contains(file.extension)) {
                    activity.setupSlideShowButton()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        withContext(Dispatchers.Main) {
            // Inside the Main context runOnUiThread runs the call at once rather than posting it.
            this@FileIdColorCoroutine.activity.runOnUiThread { activity.applyIdColor() }
        }
    }
}
