/*
 * Opens the PDF only long enough to count its pages. use closes the PDDocument even when counting
 * throws, and only the integer is kept.
 */
package app.pdf

import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File

/**
 * What printing needs to know of a PDF file: its number of pages, read with pdfbox-android as the
 * home tabs' print entries read it (DocumentMenuHandler, DocFileActions).
 */
class PdfDocumentInfo private constructor(private val pages: Int) {

    fun pageCount(): Int = pages

    companion object {
        /** Reads the page count of [file]; throws if the file is missing or not a readable PDF. */
        @JvmStatic
        fun of(file: File): PdfDocumentInfo {
            PDDocument.load(file).use { document ->
                return PdfDocumentInfo(document.numberOfPages)
            }
        }
    }
}
