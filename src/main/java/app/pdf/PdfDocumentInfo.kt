package app.pdf

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/** What printing needs to know of a PDF file: its number of pages. */
class PdfDocumentInfo private constructor(private val pages: Int) {

    fun pageCount(): Int = pages

    companion object {
        /** Reads the page count of [file]; throws if the file is missing or not a readable PDF. */
        @JvmStatic
        fun of(file: File): PdfDocumentInfo {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    return PdfDocumentInfo(renderer.pageCount)
                }
            }
        }
    }
}
