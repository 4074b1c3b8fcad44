/*
 * Shows a dialog with one document's icon, name, size, extension, path and timestamps, plus an OK
 * button that closes it. newInstance stores the DocFile in the arguments under "arg_doc_file". The
 * base class first builds the binding through bindingView, and initConfig then reads that argument
 * back to fill the views. A dialog created without that argument fails when initConfig casts it.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.format.Formatter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import n4.FileInfoBinding
import app.docs.ui.BaseDialogFragment
import app.util.AppStorage
import ads.AppUtils
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

class FileInfoDialog : BaseDialogFragment<FileInfoBinding>() {
    companion object {
        // Read by the click dispatchers when they first touch this class.
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(docFile: DocFile): FileInfoDialog {
            val f = FileInfoDialog()
            // bundleOf accepts the DocFile only if it is Parcelable or Serializable; for other
            // types it throws.
            f.arguments = bundleOf("arg_doc_file" to docFile)
            return f
        }
    }

    override fun bindingView(): FileInfoBinding {
        // Inflated without a parent; the root must be a FrameLayout, because it is cast below and
        // passed to the binding twice.
        val view = layoutInflater.inflate(R.layout.dialog_file_information, null, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.btn_ok
        val btnOk = AppUtils.findChildViewById(view, R.id.btn_ok) as FrameLayout?
        if (btnOk != null) {
            missingId = R.id.img_type
            val imgType = AppUtils.findChildViewById(view, R.id.img_type) as RoundedImageView?
            if (imgType != null) {
                val root = view as FrameLayout
                missingId = R.id.tev_created
                val tevCreated = AppUtils.findChildViewById(view, R.id.tev_created) as TextView?
                if (tevCreated != null) {
                    missingId = R.id.tev_extension
                    val tevExtension = AppUtils.findChildViewById(view, R.id.tev_extension) as TextView?
                    if (tevExtension != null) {
                        missingId = R.id.tev_modified
                        val tevModified = AppUtils.findChildViewById(view, R.id.tev_modified) as TextView?
                        if (tevModified != null) {
                            missingId = R.id.tev_name
                            val tevName = AppUtils.findChildViewById(view, R.id.tev_name) as TextView?
                            if (tevName != null) {
                                missingId = R.id.tev_path
                                val tevPath = AppUtils.findChildViewById(view, R.id.tev_path) as TextView?
                                if (tevPath != null) {
                                    missingId = R.id.tev_size
                                    val tevSize = AppUtils.findChildViewById(view, R.id.tev_size) as TextView?
                                    if (tevSize != null) {
                                        return FileInfoBinding(root, btnOk, imgType, root, tevCreated, tevExtension,
                                            tevModified, tevName, tevPath, tevSize)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so if the OK button were absent
        // the message would name btn_ok.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initConfig(instance: Bundle?) {
        // If the arguments or the key are missing, the non-null cast throws.
        val docFile = arguments?.get("arg_doc_file") as DocFile
        // java.io.File reads the file system at each call, so a missing path yields a size of 0
        // and a time of 0 rather than an error.
        val file = File(docFile.file)
        // The icon is replaced only when iconSource is non-null; otherwise the image from the
        // layout stays.
        docFile.iconSource?.let { binding.imgType.setImageResource(it) }
        binding.tevName.text = docFile.fileName
        // Bytes are shown in locale-formatted units, so 1536 bytes appears as roughly 1.5 kB.
        binding.tevSize.text = Formatter.formatFileSize(context, file.length())
        // This is the text after the last dot of the file name, and it is empty when there is no
        // dot.
        binding.tevExtension.text = file.extension
        binding.tevPath.text = file.path

        // java.io.File exposes only a modification time, so the created and modified labels are
        // both filled from lastModified.
        binding.tevCreated.text = AppStorage.formatDate(file.lastModified())
        binding.tevModified.text = AppStorage.formatDate(file.lastModified())
    }

    override fun initListener() {
        binding.btnOk.setOnClickListener { dismiss() }
    }
}
