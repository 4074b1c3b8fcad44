/*
 * Holds a DocFile and adapter position read from its arguments and resolves an OptionListener from
 * the host activity or, failing that, the parent fragment; its two buttons hand this fragment to
 * click listener objects with code 1.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

import n4.DialogFileDeleteBinding
import app.handlers.ActionClickListener
import app.handlers.DialogClickListener

class FileOptionDialog : ViewBindingHiltFragment<DialogFileDeleteBinding>() {
    lateinit var docFile: DocFile
    var position: Int? = null
    var listener: OptionListener? = null
    override fun bindingView(): DialogFileDeleteBinding {
        return DialogFileDeleteBinding.inflate(layoutInflater)
    }
    override fun initConfig(savedInstanceState: Bundle?) {
        // The arguments must carry the arg_doc_file entry because no factory here sets it; a
        // missing bundle fails the cast, and a missing position becomes 0.
        docFile = arguments?.get(ARG_DOC_FILE) as DocFile
        position = arguments?.getInt(POSITION_ADAPTER, DEFAULT_POSITION)
    }
    override fun initListener() {
        (binding as DialogFileDeleteBinding).btnDelete.setOnClickListener(DialogClickListener(this, 1))
        (binding as DialogFileDeleteBinding).btnCancel.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = requireActivity()
        // requireParentFragment throws when the activity is not a listener and there is no parent
        // fragment.
        if (hostActivity is OptionListener) {
            listener = hostActivity
        } else {
            val fragment = requireParentFragment()
            if (fragment is OptionListener) {
                listener = fragment
            }
        }
    }

    companion object {
        private const val ARG_DOC_FILE = "arg_doc_file"
        private const val POSITION_ADAPTER = "position_adapter"
        private const val DEFAULT_POSITION = 0
    }

    interface OptionListener {
        fun onOptionSelected(selected: Boolean, docFile: DocFile, position: Int)
    }
}
