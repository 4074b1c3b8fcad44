/*
 * A function object over the page list. invoke writes the PNG files, counts the ones that
 * compressed, and posts the outcome to the main looper.
 */
package pdfconvert

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * Receives the rendered pages of a PDF-to-image conversion (on the conversion thread), saves them
 * into outputDir as 1.png, 2.png, ... in page order, then reports on the main thread: the folder
 * path when at least one page was saved, null otherwise.
 */
class PdfToImageCallback(
    private val onResult: (String?) -> Unit,
    private val outputDir: File
) : (ArrayList<Bitmap>) -> Unit {

    override fun invoke(pages: ArrayList<Bitmap>) {
        var saved = 0
        try {
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            // Names follow list position from 1, so the third bitmap becomes 3.png; an existing
            // file of that name is overwritten.
            pages.forEachIndexed { index, bitmap ->
                FileOutputStream(File(outputDir, "${index + 1}.png")).use { out ->
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        saved++
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception discards the count, so null is reported even when earlier pages were
            // written.
            saved = 0
        }
        val result = if (saved > 0) outputDir.absolutePath else null
        Handler(Looper.getMainLooper()).post { onResult(result) }
    }
}
