/*
 * Confirms deletion of one DocFile and reports the outcome to a host implementing
 * OnDeleteListener. newInstance stores the file and its adapter position in the arguments,
 * initConfig reads them back and registers with the default EventBus, and onDismiss unregisters.
 * When a DocFileRemovedEvent arrives on the main thread, the host gets the file, the position and
 * the event's code, a success toast appears, and the dialog closes.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R

import n4.DialogFileDeleteBinding
import app.event.DocFileRemovedEvent as DeleteFileEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeleteFileDialog : HiltInjectedDialogFragment<DialogFileDeleteBinding>() {

    lateinit var docFile: DocFile
    @JvmField
    var position: Int? = null
    var listener: OnDeleteListener? = null
    override fun bindingView(): DialogFileDeleteBinding {
        return DialogFileDeleteBinding.inflate(layoutInflater)
    }
    override fun initConfig(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Requires arguments built by newInstance; without them the null result fails the cast to
        // DocFile. A missing position falls back to 0.
        docFile = arguments?.get(ARG_DOC_FILE) as DocFile
        position = arguments?.getInt(POSITION_ADAPTER, DEFAULT_POSITION)
    }
    override fun initListener() {
        (binding as DialogFileDeleteBinding).btnDelete.setOnClickListener(ActionClickListener(this, 0))
        (binding as DialogFileDeleteBinding).btnCancel.setOnClickListener(DialogActionClickListener(this, 0))
    }

    /**
     * The activity is checked first, and the parent fragment only when the activity is not a
     * listener. requireParentFragment throws if there is no parent fragment; if neither host
     * matches, listener stays null and callbacks are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = requireActivity()
        if (hostActivity is OnDeleteListener) {
            listener = hostActivity
        } else {
            val fragment = requireParentFragment()
            if (fragment is OnDeleteListener) {
                listener = fragment
            }
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: DeleteFileEvent) {
        // A null position skips both the callback and the toast, but the dialog is dismissed
        // either way.
        event.position?.let { adapterPosition ->
            adapterPosition.toInt().apply {
                listener?.onFileDeleted(docFile, this, event.code)
            }
            Toast.makeText(requireContext(), getString(R.string.delete_file_success), Toast.LENGTH_SHORT).show()
        }
        dismiss()
    }

    companion object {
        private const val ARG_DOC_FILE = "arg_doc_file"
        private const val POSITION_ADAPTER = "position_adapter"
        const val DEFAULT_POSITION = 0
        @JvmStatic
        fun newInstance(docFile: DocFile, position: Int): DeleteFileDialog {
            return DeleteFileDialog().apply {
                arguments = bundleOf(
                    Pair(ARG_DOC_FILE, docFile),
                    Pair(POSITION_ADAPTER, position)
                )
            }
        }
    }

    interface OnDeleteListener {
        fun onFileDeleted(docFile: DocFile, position: Int, code: Int)
    }
}
