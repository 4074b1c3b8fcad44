/*
 * Prefills an editable name from the ARG_NAME argument and routes both buttons through shared
 * click listeners to the static handlers. Save rejects a blank name and adds .pdf when missing. It
 * passes the name on only if the host activity implements ConfirmFileListener, and dismisses the
 * dialog either way.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.dialog.ActionClickListener
import app.ui.dialog.DialogActionClickListener
import app.util2.showToast
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.DialogSaveAsFileBinding

/**
 * Asks for the signed copy's file name (".pdf" is added when missing) and hands it to the host
 * activity's [ConfirmFileListener.onSave].
 */
class AsFileDialog : Hilt_AsFileDialog<DialogSaveAsFileBinding>() {

    interface ConfirmFileListener {
        fun onSave(name: String)
    }

    companion object {
        const val ARG_NAME = "arg_name"

        @JvmStatic
        fun newInstance(name: String): AsFileDialog =
            AsFileDialog().apply { arguments = bundleOf(ARG_NAME to name) }

        /** Save button (through app.ui.dialog.ActionClickListener, action 3). */
        @JvmStatic
        fun onSaveClick(dialog: AsFileDialog, view: View) {
            var name = dialog.binding.edtName.text.toString().trim()
            if (name.isEmpty()) {
                dialog.showToast(R.string.file_name_empty)
                return
            }
            // Case is ignored, so "Deed.PDF" is kept while "Deed" becomes "Deed.pdf".
            if (!name.endsWith(".pdf", true)) name += ".pdf"
            (dialog.activity as? ConfirmFileListener)?.onSave(name)
            dialog.dismiss()
        }

        /** Cancel button (through app.ui.dialog.DialogActionClickListener, action 3). */
        @JvmStatic
        fun onCancelClick(dialog: AsFileDialog, view: View) {
            dialog.dismiss()
        }
    }

    override fun bindingView(): DialogSaveAsFileBinding = DialogSaveAsFileBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        val name = arguments?.getString(ARG_NAME).orEmpty()
        // Without a name argument, the suggestion is signed_ followed by the current time in
        // milliseconds; otherwise "contract" gives "contract_signed".
        val suggested = if (name.isEmpty()) "signed_" + System.currentTimeMillis() else name + "_signed"
        binding.edtName.setText(suggested)
        // The cursor goes to the end of the suggestion, so typing extends it.
        binding.edtName.setSelection(suggested.length)
    }

    override fun initListener() {
        binding.btnCancel.setOnClickListener(DialogActionClickListener(this, 3))
        binding.btnSave.setOnClickListener(ActionClickListener(this, 3))
    }
}
