/*
 * Hosts an image editing screen that loads a picture from the launching intent's data uri and lets
 * the user crop it, or draw and erase over it, before sharing or saving the result. bindingView
 * builds the view binding by hand. initConfig reads the intent and loads the image, initListener
 * wires every control, and selectTool switches between crop mode and the two drawing modes. Saving
 * runs in order: tvDone opens a rename dialog, onRename writes a JPEG on an IO coroutine and hands
 * the resolved path to the presenter model's callback, and setPathResult then shows an
 * interstitial before registering the file in DocFileProvider's lists and opening
 * SnapResultActivity. imageUri and colorId are read across all of these steps.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.snap

import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.customview.VerticalSeekBar
import com.zalvifen.fileviewer.documentreader.manipulation.customview.drawimage.CustomImageEdit
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImageViewS

import app.ads.BannerAdHelper
import colorpicker.PickColorDialog
import common.BaseActivity2
import contract.SnapView
import databinding.ActivitySnapDocBinding
import app.ui.dialog.RenameFileDialog2
import app.config.DocFileProvider
// The click setter with a tap guard; the first commit's calls name it setGone.
import app.util2.setDebouncedClick as setGone
import app.util2.showBaseDialog as showDialog
import app.util2.showToast
import app.ads.InterstitialAdManager
import app.ads.AdFinishedListener as OnInterstitialAdDismissedListener
import app.config.DocFile
import presentation.SnapPresenter
import app.remoteconfig.RemoteConfigHelper
import app.storage.BitmapSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Implements RenameFileDialog2.RenameListener so the rename dialog's chosen name arrives in
 * onRename, and SnapView so the saved path arrives in setPathResult.
 */
class SnapDocActivity : BaseActivity2<ActivitySnapDocBinding, SnapPresenter>(), SnapView, RenameFileDialog2.RenameListener {
    /**
     * Must be assigned before initConfig runs, since initConfig calls initBanner on it and reading
     * an unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var bannerHelper: BannerAdHelper
    /**
     * Set from intent.data in initConfig; when it is null, loadImage shows a toast and closes the
     * screen.
     */
    private var imageUri: Uri? = null
    /**
     * A color resource id taken from the "color_id" extra, defaulting to R.color.main_color; it
     * tints the status bar and toolbar and is passed on to SnapResultActivity.
     */
    private var colorId = 0
    /**
     * Recomputed from the root view's layout direction each time the color dialog opens.
     */
    private var isRtl = false
    /**
     * The three mode buttons; selectTool compares ids so that only the clicked one stays
     * activated.
     */
    private var toolViews: ArrayList<View> = arrayListOf()
    /**
     * Starting pen color and alpha (0 to 255, where 255 is opaque), pushed into the image view in
     * initConfig and used to seed the color dialog.
     */
    var strokeColor = Color.BLACK
    var strokeAlpha: Int = 255

    /**
     * Inflates the layout without a parent and looks up 21 required children by id; the binding is
     * built only when every lookup succeeds.
     */
    override fun bindingView(): ActivitySnapDocBinding {
        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.activity_snap_doc, null, false) as ConstraintLayout
        // Each lookup records its id so a missing view can be reported by name
        var id = R.id.btnColor
        // return@run leaves only this block, so a missing view falls through to the throw below,
        // while the return inside the block exits bindingView with the finished binding.
        run {
            val btnColor = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.btnCrop
            val btnCrop = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.btnDraw
            val btnDraw = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.btnErase
            val btnErase = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.cropImageView
            val cropImageView = ViewBindings.findChildViewById<CropImageViewS>(root, id) ?: return@run
            id = R.id.cslCrop
            val cslCrop = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.cslDraw
            val cslDraw = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.guideline
            val guideline = ViewBindings.findChildViewById<Guideline>(root, id) ?: return@run
            id = R.id.guidelineEnd
            val guidelineEnd = ViewBindings.findChildViewById<Guideline>(root, id) ?: return@run
            id = R.id.guidelineLeft
            val guidelineLeft = ViewBindings.findChildViewById<Guideline>(root, id) ?: return@run
            id = R.id.ivRedo
            val ivRedo = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@run
            id = R.id.ivShare
            val ivShare = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = R.id.ivUndo
            val ivUndo = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@run
            id = R.id.layout_ads
            val layoutAds = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@run
            id = R.id.layout_shimmer
            val layoutShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, id) ?: return@run
            id = R.id.lnTool
            val lnTool = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = R.id.sbSizeDraw
            val sbSizeDraw = ViewBindings.findChildViewById<VerticalSeekBar>(root, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.tvCrop
            val tvCrop = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.tvDone
            val tvDone = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.tvRestore
            val tvRestore = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            return ActivitySnapDocBinding(
                root,
                btnColor,
                btnCrop,
                btnDraw,
                btnErase,
                cropImageView,
                cslCrop,
                cslDraw,
                guideline,
                guidelineEnd,
                guidelineLeft,
                ivRedo,
                ivShare,
                ivUndo,
                layoutAds,
                layoutShimmer,
                lnTool,
                sbSizeDraw,
                toolbar,
                tvCrop,
                tvDone,
                tvRestore
            )
        }
        // Reached only when a lookup failed; getResourceName turns the remembered id into a
        // "package:type/name" string for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initPresenter(): SnapPresenter {
        return SnapPresenter(this, this)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        bannerHelper.initBanner(binding.layoutAds, null)
        colorId = intent.getIntExtra("color_id", R.color.main_color)
        // UI_MODE_NIGHT_MASK isolates the night bits of uiMode; in night mode the tint is skipped
        // and the theme's own colors remain.
        val isNightTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (!isNightTheme) {
            window.statusBarColor = getColor(colorId)
            binding.toolbar.setBackgroundColor(getColor(colorId))
        }
        imageUri = intent.data
        // Width 10 and progress 10 match the minimum that onProgressChanged enforces below.
        binding.cropImageView.setWidthStroke(10f)
        binding.sbSizeDraw.progress = 10
        toolViews = arrayListOf(
            binding.btnCrop, binding.btnDraw, binding.btnErase
        )
        loadImage()
        binding.cropImageView.c.setAlpha(strokeAlpha)
        binding.cropImageView.c.setColor(strokeColor)
        // Marks crop as the active tool directly, without going through selectTool.
        binding.btnCrop.isActivated = true
        // eventBundle is shared, so it is cleared first so that only viewSnap is sent with this
        // event.
        RemoteConfigHelper.eventBundle.clear()
        RemoteConfigHelper.eventBundle.putBoolean("viewSnap", true)
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("snap_screen", RemoteConfigHelper.eventBundle)
    }

    override fun initListener() {
        // Any exception from getCroppedImage is swallowed and leaves bitmap null, which shows
        // crop_fail; on success the cropped bitmap replaces the shown image and setCroped(true)
        // flags it.
        binding.tvCrop.setGone {
            var bitmap: Bitmap? = null
            try {
                bitmap = binding.cropImageView.getCroppedImage()
            } catch (e: Exception) {
            }

            bitmap?.let {
                binding.cropImageView.setCroped(true)
                binding.cropImageView.setImageBitmap(bitmap)
            } ?: this.showToast(R.string.crop_fail)
        }
        binding.ivShare.setGone {
            var intent: Intent
            // getCurrentImage serves only as a presence check; the bitmap actually shared comes
            // from getCurrentImageShare, is written out by BitmapSaver and is exposed through
            // FileProvider so the receiving app gets a content uri.
            val ivShareBitmap = binding.cropImageView.getCurrentImage()
            if (ivShareBitmap != null) {
                val bmSnap = binding.cropImageView.getCurrentImageShare()
                val file = BitmapSaver.saveBitmap(bmSnap)
                try {
                    val picUri = FileProvider.getUriForFile(
                        this,
                        "com.alldocumentreader.office.reader.fileviewer.doc.provider",
                        file
                    )
                    intent = Intent().also {
                        it.action = Intent.ACTION_SEND
                        it.putExtra(Intent.EXTRA_STREAM, picUri)
                        val extension = MimeTypeMap.getFileExtensionFromUrl(picUri.toString())
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                        it.type = mimeType ?: "*/*"
                    }
                    startActivity(
                        Intent.createChooser(
                            intent,
                            "share_via"
                        )
                    )
                } catch (exception: Exception) {
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths; such failures are only logged.
                    exception.printStackTrace()
                }
            } else showToast(R.string.error_share)
        }

        binding.tvDone.setGone {
            // The name entered in this dialog comes back through onRename.
            showDialog(RenameFileDialog2())
        }
        // Reloads from imageUri, which drops crops and drawing and clears the crop flag through
        // loadImage.
        binding.tvRestore.setGone { loadImage() }
        // Undo and redo use plain click listeners rather than the guarded setter, so each rapid
        // tap steps once.
        binding.ivRedo.setOnClickListener { binding.cropImageView.getImageView().redo() }
        binding.ivUndo.setOnClickListener { binding.cropImageView.getImageView().undo() }
        binding.btnCrop.setOnClickListener { selectTool(it) }
        binding.btnDraw.setOnClickListener { selectTool(it) }
        binding.btnErase.setOnClickListener { selectTool(it) }
        // The dialog is seeded with the current strokeAlpha and strokeColor, with alpha editing
        // enabled.
        binding.btnColor.setGone {
            val dialog = PickColorDialog(this)
            val view = binding.root
            isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            dialog.isRtl = isRtl
            dialog.enableAlpha = true
            dialog.alpha = strokeAlpha
            dialog.color = strokeColor
            dialog.title = getString(R.string.pick_color)
            dialog.listener = SnapColorPickListener(this, dialog)
            dialog.show()
        }
        binding.cropImageView.getImageView().setDrawListener(object : CustomImageEdit.DrawListener {
            // sizeStack drives the undo button and sizeSaver the redo button, and a size of 0 dims
            // its button; for example, (1, 0) sets undo to 1.0 and redo to 0.2.
            override fun onDrawChanged(sizeStack: Int, sizeSaver: Int) {
                if (sizeStack == DEFAULT_VALUE) {
                    binding.ivUndo.alpha = 0.2f
                } else {
                    binding.ivUndo.alpha = 1.0f
                }
                if (sizeSaver == DEFAULT_VALUE) {
                    binding.ivRedo.alpha = 0.2f
                } else {
                    binding.ivRedo.alpha = 1.0f
                }
            }
        })
        binding.sbSizeDraw.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Clamps the stroke width to at least 10: progress 4 snaps the bar back to 10 with
                // width 10f, while progress 25 gives width 25f. Setting progress here fires this
                // listener again with 10, which takes the else branch.
                if (progress < 10) {
                    seekBar?.progress = 10
                    binding.cropImageView.setWidthStroke(10f)
                } else {
                    binding.cropImageView.setWidthStroke(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {}
            override fun onStopTrackingTouch(seekbar: SeekBar?) {}
        })
    }

    /**
     * Decodes the uri's path as a filesystem path, and setCroped(false) resets the crop flag
     * before the bitmap is shown.
     */
    private fun loadImage() {
        imageUri?.also {
            val bitmap = BitmapFactory.decodeFile(it.path)
            binding.cropImageView.setCroped(false)
            binding.cropImageView.setImageBitmap(bitmap)
        } ?: run {
            showToast(R.string.error_snap)
            finish()
        }
    }

    /**
     * Called from the three tool buttons' listeners; it matches the clicked view by id to set the
     * activated state.
     */
    fun selectTool(view: View) {
        toolViews.forEach {
            it.isActivated = view.id == it.id
        }
        when (view) {
            // Crop mode hides the size bar and color button, shows the crop controls and overlay,
            // and re-sets the view's current image as its bitmap when one exists.
            binding.btnCrop -> {
                binding.sbSizeDraw.isVisible = false
                binding.cslCrop.isVisible = true
                binding.cslDraw.isVisible = false
                binding.btnColor.isVisible = false
                binding.sbSizeDraw.isVisible = false
                binding.cropImageView.setShowCropOverlay(true)
                val bitmap = binding.cropImageView.getCurrentImage()
                bitmap?.let {
                    binding.cropImageView.setImageBitmap(it)
                }
                binding.cropImageView.c.b()
            }
            else -> {
                binding.sbSizeDraw.isVisible = true
                binding.cslDraw.isVisible = true
                binding.cslCrop.isVisible = false
                binding.cropImageView.setShowCropOverlay(false)
                if (view == binding.btnErase) {
                    binding.btnColor.isVisible = false
                    binding.cropImageView.setModeErase(true)
                } else {
                    binding.btnColor.isVisible = true
                    binding.cropImageView.setModeErase(false)
                }
            }
        }
    }

    override fun onRename(name: String) {
        SaveByteArrayTask(name)
    }

    override fun setPathResult(path: String?) {
        SetPathResultTask(path)
    }

    /**
     * Writes getCurrentImageShare as a JPEG at quality 100 on the IO dispatcher. On Android Q and
     * later it inserts a MediaStore row under Pictures with the given display name; on older
     * versions it writes Pictures/<name>.jpg on external storage and broadcasts a media scan. uri
     * stays null when there is no bitmap, the insert fails or the file can't be created, and that
     * leads to the error toast.
     */
    private fun SaveByteArrayTask(name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var uri: Uri? = null
            binding.cropImageView.getCurrentImageShare()?.let { bitmap ->
                val fileOutPutStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentResolver = App.getAppContext().contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES
                        )
                    }
                    // insert returns null on failure, so an output stream is opened only once a
                    // row exists.
                    uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let { uri1 -> contentResolver.openOutputStream(uri1) }
                } else {
                    val pictureDirectory = File(
                        Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_PICTURES
                    )
                    val sourceDir = pictureDirectory.let { path ->
                        if (!path.exists()) {
                            path?.mkdirs()
                        }
                        val imageFileName = "$name.jpg"
                        File(pictureDirectory, imageFileName)
                    }
                    // An existing file of the same name is opened with FileOutputStream's default
                    // mode, which truncates it and so overwrites it.
                    val fileOutputStream = if (sourceDir.exists()) {
                        FileOutputStream(sourceDir)
                    } else {
                        try {
                            sourceDir.createNewFile()
                            FileOutputStream(sourceDir, false)
                        } catch (e: Exception) {
                            // Leaves the bitmap block before uri is set, so the code below takes
                            // the error branch.
                            return@let
                        }
                    }
                    val absolutePath: String = sourceDir.absolutePath
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)

                    // The file uri is sent to the media scanner and also feeds the path lookup
                    // below.
                    uri = Uri.fromFile((File(absolutePath)))
                    scanIntent.data = uri
                    App.instance().sendBroadcast(scanIntent)
                    fileOutputStream
                }

                // A null stream, as when the MediaStore insert failed, skips the write entirely.
                fileOutPutStream?.run {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                    flush()
                    close()
                }
            }
            uri?.let {
                presenter?.let { snapPresenter ->
                    val model = snapPresenter.model
                    if (model != null) {
                        // Resolve the saved file's path on disk, falling back to the uri's own path
                        var path = it.path
                        // For MediaStore rows the "_data" column holds the file's path on disk;
                        // the loop keeps the last row's value.
                        val projection = arrayOf("_data")
                        model.context.contentResolver.query(it, projection, null, null, null)?.use { cursor ->
                            while (cursor.moveToNext()) {
                                path = cursor.getString(cursor.getColumnIndex(projection[0]))
                            }
                            cursor.close()
                        }
                        // The path reaches the callback even when no row supplied one, in which
                        // case it is the uri's own path.
                        model.callback.onPathResult(path)
                    }
                }
            } ?: run {
                // Switches to the main thread for the toast, since this coroutine runs on the IO
                // dispatcher.
                withContext(Dispatchers.Main) { this@SnapDocActivity.showToast(R.string.sodk_editor_error_saving_document) }
            }
        }
    }

    /**
     * Runs on the main thread. A null or empty path only shows the save error; otherwise the file
     * is registered after the interstitial ad reports it has finished.
     */
    private fun SetPathResultTask(path: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (path.isNullOrEmpty()) {
                showToast(R.string.sodk_editor_error_saving_document)
                return@launch
            }
            InterstitialAdManager.showAd(this@SnapDocActivity,
                object : OnInterstitialAdDismissedListener {
                    override fun onFinished() {
                        showToast(R.string.save_successfully)
                        finish()
                        // The saved file must still exist before it is added to the lists;
                        // otherwise no_file_found is shown.
                        val file = File(path)
                        if (file.exists()) {
                            val docFile = DocFile(
                                filePath = file.path,
                                fileName = file.name,
                                createTime = file.lastModified(),
                                lastModified = file.lastModified(),
                                iconFileId = null,
                                docType = 6,
                            )
                            // Puts the new entry first in each type whose id is 6 or 0 and skips
                            // every other type.
                            for (type in DocFileProvider.docTypes) {
                                if (type.id != 6 && type.id != 0) {
                                    continue
                                }
                                type.files.add(0, docFile)
                            }
                            DocFileProvider.recentFiles.add(0, docFile)
                            // The identity check (!==) adds the entry only when this very object
                            // does not already head allFiles.
                            if (DocFileProvider.allFiles.firstOrNull() !== docFile) DocFileProvider.allFiles.add(0, docFile)
                            // Passes the saved path and colorId on to the result screen.
                            startActivity(SnapResultActivity.newIntent(this@SnapDocActivity, path, colorId))
                        } else {
                            showToast(R.string.no_file_found)
                        }
                    }
                }, false)
        }
    }

    companion object {
        /**
         * The stack size onDrawChanged treats as empty, dimming the matching undo or redo button.
         */
        const val DEFAULT_VALUE = 0
    }
}
