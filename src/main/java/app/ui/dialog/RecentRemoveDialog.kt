package app.ui.dialog

import android.content.Context
import android.os.Bundle
import n4.DialogFileDeleteBinding
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R

class RecentRemoveDialog : BaseHiltFragmentTwo<DialogFileDeleteBinding>() {

    interface OnFileRemoveListener {
        fun onFileRemove(docFile: DocFile)
    }

    var listener: OnFileRemoveListener? = null
    var docFile: DocFile? = null

    override fun bindingView(): DialogFileDeleteBinding {
        return DialogFileDeleteBinding.inflate(layoutInflater)
    }

    override fun initConfig(instance: Bundle?) {
        // The "arg_doc_file" argument must be present; a null value fails this cast.
        docFile = arguments?.get("arg_doc_file") as DocFile
        binding.contentText.text = getString(R.string.eliminate_recent_question)
        binding.titleText.text = getString(R.string.eliminate_recent_title)
        binding.btnDelete.text = getString(R.string.remove)
    }

    override fun initListener() {
        binding.btnDelete.setOnClickListener {
            // If no host implements OnFileRemoveListener, tapping delete does nothing. This
            // handler never dismisses the dialog itself.
            if (listener != null) {
                listener!!.onFileRemove(docFile!!)
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence over the parent fragment. If the activity is not a
        // listener and there is no parent fragment, requireParentFragment throws
        // IllegalStateException.
        val parent = requireActivity()
        if (parent is OnFileRemoveListener) {
            listener = parent
        } else {
            val parentFragment = requireParentFragment()
            if (parentFragment is OnFileRemoveListener) {
                listener = parentFragment
            }
        }
    }
}
