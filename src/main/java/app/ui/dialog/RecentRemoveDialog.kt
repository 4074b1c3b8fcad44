/*
 * Confirmation dialog that asks whether a document should be removed from the recent list.
 * initConfig reads the DocFile from "arg_doc_file" and reuses the delete layout with removal
 * wording. onAttach picks the callback target, trying the hosting activity first and then the
 * parent fragment.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import n4.DialogFileDeleteBinding
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R

class RecentRemoveDialog : BaseHiltFragmentTwo<DialogFileDeleteBinding>() {

    /**
     * Callback for the host that must react once a document has been removed from the recent list.
     */
    interface OnFileRemoveListener {
        fun onFileRemove(docFile: DocFile)
    }

    /**
     * Set in onAttach; it stays null when neither the activity nor the parent fragment implements
     * the interface.
     */
    @JvmField
    var listener: OnFileRemoveListener? = null
    @JvmField
    var docFile: DocFile? = null

    override fun bindingView(): DialogFileDeleteBinding {
        return DialogFileDeleteBinding.inflate(layoutInflater)
    }

    override fun initConfig(instance: Bundle?) {
        // The non-null cast throws if the dialog was created without the argument.
        docFile = arguments?.get("arg_doc_file") as DocFile
        binding.contentText.text = getString(R.string.eliminate_recent_question)
        binding.titleText.text = getString(R.string.eliminate_recent_title)
        binding.btnDelete.text = getString(R.string.remove)
    }

    override fun initListener() {
        // Removes the file from the recent list and its table, tells the listener, then dismisses.
        binding.btnDelete.setOnClickListener(MultiActionClickListener2(this, 0))
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = requireActivity()
        if (parent is OnFileRemoveListener) {
            listener = parent
        } else {
            // requireParentFragment throws IllegalStateException when this dialog is not attached
            // to a parent fragment.
            val parentFragment = requireParentFragment()
            if (parentFragment is OnFileRemoveListener) {
                listener = parentFragment
            }
        }
    }

    companion object {
        /** Read (and unused) by the Java click dispatchers that target this dialog. */
        const val DEFAULT_INDEX = 0
    }
}
