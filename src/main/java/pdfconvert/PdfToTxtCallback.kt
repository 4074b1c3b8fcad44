/*
 * A pass-through: invoke forwards success unchanged on the calling thread, adding no thread switch
 * or other work.
 */
package pdfconvert

/**
 * Receives the outcome of a PDF-to-text conversion and passes it on to onResult, which moves its
 * own work to the main thread.
 */
class PdfToTxtCallback(private val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        onResult(success)
    }
}
