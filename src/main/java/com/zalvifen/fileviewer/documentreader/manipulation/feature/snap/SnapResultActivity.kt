/*
 * Shows the picture whose path arrives in the intent, or shows a toast and closes when there is
 * none. initConfig reads the path and colour extras, tints the bar unless night mode is on, and
 * loads the file with Glide; initListener wires back, share and edit. Share and edit re-open the
 * file from the stored path each time and check that it still exists, so a file deleted while the
 * screen is open gives a toast instead of a crash. The injected banner helper is started first and
 * destroyed in onDestroy.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.snap

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.ads.BannerAdHelper
import app.docs.ui.BasePresenter
import app.util2.setDebouncedClick
import app.util2.showToast
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.bumptech.glide.Glide
import common.BaseActivity2
import databinding.ActivitySnapResultBinding
import java.io.File

/**
 * Shows a saved picture (a snapshot just saved by SnapDocActivity, or an image picked from a
 * list): its name in the title bar, share, and edit, which opens the picture in the snapshot
 * editor. The bar takes the colour given by the caller (EXTRA_COLOR_ID) outside night mode.
 */
class SnapResultActivity : BaseActivity2<ActivitySnapResultBinding, BasePresenter<*, *>>() {
    /** Injected by the activity component (injectSnapResultActivity). */
    lateinit var bannerHelper: BannerAdHelper
    /**
     * Raw path from EXTRA_PATH; null when the caller put none, which initConfig treats like a
     * missing file.
     */
    private var path: String? = null
    /**
     * Colour resource for the bar, also passed to the editor on Edit; main_color when the intent
     * has no EXTRA_COLOR_ID.
     */
    private var colorId = R.color.main_color

    override fun bindingView(): ActivitySnapResultBinding = ActivitySnapResultBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        // Runs before the file check, so even when the screen finishes at once the helper has been
        // set up and onDestroy destroys it.
        bannerHelper.initBanner(binding.layoutAds, binding.layoutShimmer)
        path = intent.getStringExtra(EXTRA_PATH)
        colorId = intent.getIntExtra(EXTRA_COLOR_ID, R.color.main_color)
        // uiMode keeps the night bits under UI_MODE_NIGHT_MASK; only NIGHT_YES counts as night, so
        // NIGHT_UNDEFINED also gets the caller's colour.
        val isNightTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (!isNightTheme) {
            window.statusBarColor = getColor(colorId)
            binding.toolbar.setBackgroundColor(getColor(colorId))
        }
        val file = path?.let { File(it) }
        // A null path and a path to no file both end here; return skips the title and Glide, so
        // nothing more runs for a closing screen.
        if (file == null || !file.exists()) {
            showToast(R.string.no_file_found)
            finish()
            return
        }
        binding.tvTitle.text = file.name
        // Glide ties the request to this activity's lifecycle, so the request is cleared when the
        // activity is destroyed.
        Glide.with(this).load(file).into(binding.ivResult)
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnShare.setDebouncedClick { share() }
        binding.btnEdit.setDebouncedClick {
            val file = path?.let { File(it) }
            if (file != null && file.exists()) {
                startActivity(
                    Intent(this, SnapDocActivity::class.java)
                        .setData(Uri.fromFile(file))
                        .putExtra("color_id", colorId)
                )
            } else {
                showToast(R.string.no_file_found)
            }
        }
    }

    private fun share() {
        val file = path?.let { File(it) }
        if (file == null || !file.exists()) {
            showToast(R.string.error_share)
            return
        }
        try {
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under its configured paths; otherwise getUriForFile throws IllegalArgumentException,
            // which the catch turns into the error toast.
            val uri = FileProvider.getUriForFile(this, "com.alldocumentreader.office.reader.fileviewer.doc.provider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the content Uri without holding a
                // storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "image/*"
            }
            startActivity(Intent.createChooser(intent, "share_via"))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(R.string.error_share)
        }
    }

    override fun onDestroy() {
        // The check keeps an uninitialized lateinit from throwing here when injection never set
        // bannerHelper.
        if (this::bannerHelper.isInitialized) bannerHelper.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Keys shared by newIntent and initConfig; EXTRA_COLOR_ID is also the key the Edit button
         * writes as a literal.
         */
        const val EXTRA_PATH = "extra_path"
        const val EXTRA_COLOR_ID = "color_id"

        /** The screen for the picture at [path], with the title bar in colour [colorId]. */
        @JvmStatic
        fun newIntent(context: Context, path: String?, colorId: Int): Intent =
            Intent(context, SnapResultActivity::class.java)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_COLOR_ID, colorId)

        /** Same as [newIntent]. */
        @JvmStatic
        fun createIntent(context: Context, path: String?, colorId: Int): Intent = newIntent(context, path, colorId)
    }
}
