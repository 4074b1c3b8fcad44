/*
 * Lets the user draw a signature. On Done it saves the drawing as a PNG named by timestamp, posts
 * the saved file on the EventBus and closes. Back closes without saving, and Clear empties the
 * pad. An empty pad or a failed write shows a toast and keeps the screen open.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.docs.ui.BasePresenter
import app.event.FileHolder
import app.prefs.AppPreferences
import app.util2.setDebouncedClick
import app.util2.showToast
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.ActivitySignatureBinding
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Draw-a-signature screen. Done saves the drawing as a PNG in Documents/[SignatureUtils._DIR_SIGNATURE]
 * and posts it as a [FileHolder] (the signing screen places it on the current page).
 */
class SignatureActivity : Hilt_SignatureActivity<ActivitySignatureBinding, BasePresenter<*, *>>() {
    /**
     * Set by SignatureActivity_MembersInjector during injection.
     */
    lateinit var sharedPref: AppPreferences

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SignatureActivity::class.java)
    }

    override fun bindingView(): ActivitySignatureBinding = ActivitySignatureBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        binding.ivBack.setDebouncedClick { finish() }
        binding.tvClear.setDebouncedClick { binding.signatureView.clear() }
        binding.ivDone.setDebouncedClick { saveSignature() }
    }

    private fun saveSignature() {
        val bitmap = binding.signatureView.getSignature()
        // getSignature returns null while nothing has been drawn, so no file is written.
        if (bitmap == null) {
            showToast(R.string.signature_empty)
            return
        }
        val dir = SignatureUtils.signatureDir()
        // A millisecond timestamp in the name keeps each save in a separate file.
        val file = File(dir, "signature_" + System.currentTimeMillis() + ".png")
        try {
            // A folder that cannot be created takes the same error path as a failed write.
            if (!dir.exists() && !dir.mkdirs()) throw IOException("cannot create $dir")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            // Deletes any partly written file so that the check for stored PNGs does not count it.
            file.delete()
            showToast(R.string.sodk_editor_error_saving_document)
            return
        }
        // Posted only after the file has been completely written and closed, so receivers can read
        // it at once.
        EventBus.getDefault().post(FileHolder(file))
        finish()
    }
}
