/*
 * Cleanup runs on the calling thread before onResult is posted, so the broken archive is already
 * gone when the main thread hears of the failure; success leaves the file alone.
 */
package pdfconvert

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * Receives the outcome of zipping files (on the conversion thread). A failed archive is removed so
 * no broken zip is left in the output folder; the outcome is reported on the main thread.
 */
class ZipCallback(
    private val onResult: (Boolean) -> Unit,
    private val zipFile: File
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success && zipFile.exists()) {
            zipFile.delete()
        }
        Handler(Looper.getMainLooper()).post { onResult(success) }
    }
}
