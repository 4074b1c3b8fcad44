package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.os.Bundle
import androidx.core.os.bundleOf
import app.util2.setDebouncedClick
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
    }

    override fun bindingView(): DialogSaveAsFileBinding = DialogSaveAsFileBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        val name = arguments?.getString(ARG_NAME).orEmpty()
        val suggested = if (name.isEmpty()) "signed_" + System.currentTimeMillis() else name + "_signed"
        binding.edtName.setText(suggested)
        binding.edtName.setSelection(suggested.length)
    }

    override fun initListener() {
        binding.btnCancel.setDebouncedClick { dismiss() }
        binding.btnSave.setDebouncedClick {
            var name = binding.edtName.text.toString().trim()
            if (name.isEmpty()) {
                showToast(R.string.file_name_empty)
                return@setDebouncedClick
            }
            if (!name.endsWith(".pdf", true)) name += ".pdf"
            (activity as? ConfirmFileListener)?.onSave(name)
            dismiss()
        }
    }
}
