/*
 * Resolves the public Documents folder that holds signature PNGs and reports whether any are
 * stored there. It also builds an offscreen SignatureView sized to an element's on-screen rect.
 * listFiles gives null for a missing or unreadable folder, and the safe call turns that into
 * false. The extension check ignores case.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Environment
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSElement
import java.io.File

/** Where signatures and signed PDFs are kept (under the public Documents folder), and helpers. */
object SignatureUtils {
    /** Folder (in Documents) of the saved signature PNGs. */
    @JvmField
    val _DIR_SIGNATURE = "DocumentReader/Signatures"

    /** Folder (in Documents) of the signed PDF copies. */
    @JvmField
    val _DIR_SIGNATURE_PDF = "DocumentReader/SignedPdf"

    /**
     * The folder is not created here. The saving code makes it before its first write.
     */
    @JvmStatic
    fun signatureDir(): File = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), _DIR_SIGNATURE
    )

    /** True when at least one signature PNG is stored. */
    @JvmStatic
    fun isHasSignatureData(): Boolean =
        signatureDir().listFiles()?.any { it.isFile && it.name.endsWith(".png", true) } == true

    /**
     * A view that draws [element]'s image at the size the element has on screen ([matrix] maps page
     * points to view pixels); it is laid out and ready to be drawn into a bitmap.
     */
    @JvmStatic
    fun createSignatureView(context: Context, element: PDSElement, matrix: Matrix): SignatureView {
        // Copied because mapRect overwrites its argument. A 100×40 point rect under a matrix of
        // scale 2 yields a 200×80 view.
        val rect = RectF(element.rect)
        matrix.mapRect(rect)
        val view = SignatureView(context)
        view.setSignatureBitmap(element.bitmap)
        // Laid out by hand because the view is never attached to a window, so no layout pass would
        // give it a size.
        view.layout(0, 0, Math.round(rect.width()), Math.round(rect.height()))
        return view
    }
}
