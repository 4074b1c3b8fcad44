/*
 * Lets the user choose a new name for a DocFile and reports the rename to a host implementing
 * RenameListener. initConfig registers with the default EventBus, tints the input for the current
 * night mode, reads the file and position from the arguments, and prefills the name without its
 * extension. Each edit is validated as it is typed, and updateRenameButton enables or greys out OK
 * to match. A DocFileRenamedEvent on the main thread notifies the listener and closes the dialog,
 * and onDismiss unregisters from the bus.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.core.os.bundleOf

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R

import app.data.dao.FavoriteDao
import app.data.dao.RecentDao
import n4.DialogFileRenameBinding
import app.docs.ui.ScreenClickListener
import app.event.DocFileRenamedEvent as RenameFileEvent
import app.util2.setInvisible
import app.util2.setVisible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RenameFileDialog : HiltBindingDialogFragment<DialogFileRenameBinding>() {

    lateinit var docFile: DocFile
    @JvmField
    var renameTextSource: FavoriteDao? = null
    @JvmField
    var renameErrorSource: RecentDao? = null
    @JvmField
    var position: Int? = null
    var listener: RenameListener? = null
    // Characters that may not appear in a file name
    var pattern = Regex("[<>?/\":|*]")

    override fun bindingView(): DialogFileRenameBinding {
        return DialogFileRenameBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Masking keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES gets the dark tint;
        // every other value, undefined included, gets the light one.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                (binding as DialogFileRenameBinding).nameInput.backgroundTintList = requireContext().getColorStateList(R.color.dark_search)
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                (binding as DialogFileRenameBinding).nameInput.backgroundTintList = requireContext().getColorStateList(R.color.light_field)
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                (binding as DialogFileRenameBinding).nameInput.backgroundTintList = requireContext().getColorStateList(R.color.light_field)
            }
            else -> {
                (binding as DialogFileRenameBinding).nameInput.backgroundTintList = requireContext().getColorStateList(R.color.light_field)
            }
        }
        docFile = arguments?.get(ARG_DOC_FILE) as DocFile
        position = arguments?.getInt(POSITION_ADAPTER, DEFAULT_POSITION)
        // Drops everything from the last dot, so report.pdf gives report and archive.tar.gz gives
        // archive.tar. With no dot, lastIndexOf returns -1, substring throws, and the catch keeps
        // the whole name.
        val fileName = try {
            docFile.fileName.substring(0, docFile.fileName.lastIndexOf("."))
        } catch (e: Exception) {
            docFile.fileName
        }
        (binding as DialogFileRenameBinding).nameInput.setText(fileName)
    }

    override fun initListener() {
        (binding as DialogFileRenameBinding).btnOk.setOnClickListener(ScreenClickListener(this, 2))
        (binding as DialogFileRenameBinding).btnCancel.setOnClickListener(MultiActionClickListener(this, 0))
        (binding as DialogFileRenameBinding).nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Null text is ignored. The error branch fires when the trimmed text ends with a dot,
            // the text is empty, or it holds a pattern character or a backslash. The message
            // follows that order: draft. shows the end-with error, an empty field shows the empty
            // error, and a:b or a name with a backslash shows the character error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.trim().endsWith(".") || s.toString() == "" || pattern.containsMatchIn(
                            s
                        ) || s.trim().contains("\\")
                    ) {
                        (binding as DialogFileRenameBinding).tevError.setVisible()
                        when {
                            s.trim().endsWith(".") -> {
                                (binding as DialogFileRenameBinding).tevError.text = getString(R.string.rename_error_end_with)
                            }
                            s.toString() == "" -> {
                                (binding as DialogFileRenameBinding).tevError.text = getString(R.string.rename_error_empty)
                            }
                            else -> {
                                (binding as DialogFileRenameBinding).tevError.text = getString(R.string.rename_error_character)
                            }
                        }
                        updateRenameButton(false)
                    } else {
                        (binding as DialogFileRenameBinding).tevError.setInvisible()
                        updateRenameButton(true)
                    }
                }
            }
        })
    }

    /**
     * Both branches set background, text colour, enabled state and shadow together, so the OK
     * button never mixes enabled and disabled styles. After the shadow flags change, requestLayout
     * and invalidate ask the shadow view to lay out and redraw.
     */
    private fun updateRenameButton(isClickable: Boolean) {
        if (isClickable) {
            (binding as DialogFileRenameBinding).btnOk.setBackgroundResource(R.drawable.bg_border_normal_all_main_color)
            (binding as DialogFileRenameBinding).btnOk.setTextColor(requireContext().getColor(R.color.white))
            (binding as DialogFileRenameBinding).btnOk.isEnabled  = isClickable
            val shadowOk = (binding as DialogFileRenameBinding).shadowOk
            shadowOk.invalidateShadow = true
            shadowOk.shadowEnabled = isClickable
            shadowOk.requestLayout()
            shadowOk.invalidate()

        } else {
            (binding as DialogFileRenameBinding).btnOk.setBackgroundResource(R.drawable.bg_border_normal_all_gray)
            (binding as DialogFileRenameBinding).btnOk.setTextColor(requireContext().getColor(R.color.main_description))
            (binding as DialogFileRenameBinding).btnOk.isEnabled  = isClickable
            val shadowOk = (binding as DialogFileRenameBinding).shadowOk
            shadowOk.invalidateShadow = true
            shadowOk.shadowEnabled = isClickable
            shadowOk.requestLayout()
            shadowOk.invalidate()

        }
    }

    /**
     * The activity wins over the parent fragment. requireParentFragment throws if the activity is
     * not a listener and no parent fragment exists; with no match, listener stays null and the
     * callback is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = requireActivity()
        if (hostActivity is RenameListener) {
            listener = hostActivity
        } else {
            val fragment = requireParentFragment()
            if (fragment is RenameListener) {
                listener = fragment
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: RenameFileEvent) {
        // Unlike the delete dialog, no toast is shown here; a null position skips the callback,
        // yet the dialog is still dismissed.
        event.position?.let { adapterPosition ->
            adapterPosition.toInt().apply {
                listener?.onFileRenamed(docFile, this)
            }
        }
        dismiss()
    }

    companion object {
        private const val ARG_DOC_FILE = "arg_doc_file"
        private const val POSITION_ADAPTER = "position_adapter"
        private const val DEFAULT_POSITION = 0

        /**
         * Packs the file and position into the arguments that initConfig reads later; a dialog
         * created without these arguments fails the DocFile cast there.
         */
        @JvmStatic
        fun newInstance(docFile: DocFile, position: Int): RenameFileDialog {
            return RenameFileDialog().apply {
                arguments = bundleOf(
                    Pair(ARG_DOC_FILE, docFile),
                    Pair(POSITION_ADAPTER, position)
                )
            }
        }
    }

    interface RenameListener {
        fun onFileRenamed(docFile: DocFile, position: Int)
    }
}
