/*
 * Shows a PDF in a pager, lets the user drop saved signature images onto the page in view, and
 * writes a stamped copy to a public Documents folder. The viewer opens only once its container has
 * a height, because that height sets the page size. Signatures arrive from the popup list or from
 * a FileHolder event, and both paths go through addElement, which centres the image in the visible
 * part of the focused page. The done button asks for a file name, and onSave then renders every
 * element of every page as PNG, stamps it with PdfStamper on a background thread, registers the
 * new file and finishes. A page counter appears on each update and is hidden by a delayed handler
 * message.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSElement
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPDFDocument
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPageViewer
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSViewPager
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.lowagie.text.ExceptionConverter
import app.docs.ui.BasePresenter
import androidx.viewbinding.ViewBindings
import databinding.ActivitySignatureViewPdfBinding
import dagger.hilt.android.AndroidEntryPoint
import app.event.DocFileHolder
import app.event.FileHolder
import app.util2.setDebouncedClick as setDebouncedClickListener
import app.util2.showBaseDialog
import app.util2.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppPreferences
import app.config.DocFileProvider
import app.config.DocTypes
import app.event.ScanFinishedEvent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper

/**
 * onSave is the ConfirmFileListener callback for the AsFileDialog that the done button opens.
 */
@AndroidEntryPoint
class PdfSignViewActivity : Hilt_PdfSignViewActivity<ActivitySignatureViewPdfBinding, BasePresenter<*, *>>(),
    AsFileDialog.ConfirmFileListener {
    lateinit var sharedPref: AppPreferences
    /**
     * Read from the "name" intent extra, or empty when it is absent, and passed to AsFileDialog as
     * the suggested name.
     */
    private var nameFile = ""
    /**
     * Replaced each time showPopUpOrder runs; onStop dismisses the latest one.
     */
    private var popupWindowSign: PopupWindow? = null
    /**
     * Set only after openPDFViewer has opened the document. onSave does nothing while it is null,
     * and updatePageNumber dereferences it with !!, so that method must run after it is assigned.
     */
    private var mDocument: PDSPDFDocument? = null
    private lateinit var imageAdapter: ViewPagerPdfAdapter
    /**
     * Built with the no-argument Handler constructor during construction, so it posts to the
     * looper of the thread that creates the activity.
     */
    private val uiElemsHandler = UIElementsHandler(this)

    val document: PDSPDFDocument?
        get() = mDocument

    /**
     * Holds the activity through a WeakReference; message code 1 is the hide request that
     * updatePageNumber schedules.
     */
    inner class UIElementsHandler(fASDocumentViewer: PdfSignViewActivity) : Handler() {
        private val mActivity: WeakReference<PdfSignViewActivity> =
            WeakReference<PdfSignViewActivity>(fASDocumentViewer)

        override fun handleMessage(msg: Message) {
            val fASDocumentViewer = this.mActivity.get()
            // If the activity has been collected, get() returns null and the message has no
            // effect.
            if (msg.what == 1) {
                fASDocumentViewer?.fadePageNumberOverlay()
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Runs only when the overlay is visible: the fade animation plays on the view while its
     * visibility is set to INVISIBLE straight away.
     */
    private fun fadePageNumberOverlay() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        val overlay = findViewById<View>(R.id.pageNumberOverlay)
        if (overlay.visibility == View.VISIBLE) {
            overlay.startAnimation(animation)
            overlay.visibility = View.INVISIBLE
        }
    }

    /**
     * Main-thread subscriber for a chosen signature file. doOnLayout runs at once if docviewer is
     * already laid out, otherwise after the next layout, so the element is placed once pages have
     * a size. A null file is ignored, and both sides use the default height dimension, so the
     * element starts square.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureUpdate(event: FileHolder) {
        binding.docviewer.doOnLayout {
            event.file?.let {
                addElement(
                    it, resources.getDimension(R.dimen.sign_field_default_height),
                    resources.getDimension(R.dimen.sign_field_default_height)
                )
            }
        }
    }

    /**
     * Runs on Dispatchers.IO and returns early when no document is open.
     */
    override fun onSave(name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val pdsDocument = mDocument ?: return@launch
            val pdfDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() +
                        "/" + SignatureUtils._DIR_SIGNATURE_PDF
            )
            // Output goes to Documents/ plus SignatureUtils._DIR_SIGNATURE_PDF, and missing
            // folders are created first.
            if (!pdfDir.exists()) {
                pdfDir.mkdirs()
            }
            val file = File(pdfDir.absolutePath, name)
            // An existing file with the same name is deleted, so saving under a taken name
            // replaces it.
            if (file.exists()) {
                file.delete()
            }
            try {
                val openStream: InputStream = pdsDocument.stream
                val fileOutputStream = FileOutputStream(file)
                val pdfReader = PdfReader(openStream)
                // Created before any element, so a document saved without one is written whole
                var pdfStamper: PdfStamper? = PdfStamper(pdfReader, fileOutputStream, '\u0000')
                // The document's pages are numbered from 0 and PdfReader's from 1, so i3 = i2 + 1;
                // the first page reads getPageSize(1).
                for (i2 in 0 until pdsDocument.numPages) {
                    val i3 = i2 + 1
                    val rect = pdfReader.getPageSize(i3)
                    val numElements = pdsDocument.getPage(i2).numElements
                    for (i4 in 0 until numElements) {
                        val pDSElement = pdsDocument.getPage(i2).getElement(i4)
                        val elementRect = pDSElement.rect
                        var element: Bitmap?
                        if (pDSElement.type == PDSElement.PDSElementType.PDSElementTypeSignature) {
                            val elementViewer = pDSElement.mElementViewer
                            val elementView = elementViewer.elementView
                            val signatureView = SignatureUtils.createSignatureView(
                                this@PdfSignViewActivity, pDSElement,
                                elementViewer.mPageViewer.toViewCoordinatesMatrix
                            )
                            element = Bitmap.createBitmap(
                                elementView.width,
                                elementView.height,
                                Bitmap.Config.ARGB_8888
                            )!!
                            signatureView.draw(Canvas(element!!))
                        } else {
                            element = pDSElement.bitmap
                        }
                        // The bitmap is encoded to PNG bytes before it is recycled, so the bytes
                        // stay valid. PNG is lossless, so the quality value of 100 has no effect.
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        element?.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            byteArrayOutputStream
                        )
                        val byteArray = byteArrayOutputStream.toByteArray()
                        element?.recycle()
                        val F = Image.getInstance(byteArray)
                        if (pdfStamper == null) {
                            pdfStamper = PdfStamper(pdfReader, fileOutputStream, '\u0000')
                        }
                        // getOverContent draws above the page's existing content, so the image
                        // sits on top of the text.
                        val pdfPage = pdfStamper.getOverContent(i3)
                        F.setAlignment(-1)
                        // The image is resized to exactly the element's rectangle. That rectangle
                        // is measured from the page top, which is why the y value below is flipped
                        // against rect.top.
                        F.scaleAbsolute(elementRect.width(), elementRect.height())
                        val f = elementRect.left
                        val width = elementRect.width()
                        // c is the difference between F.scaledWidth and the element width. Half of it is
                        // subtracted from the left edge below, e.g. left 100, width 200, scaledWidth 240
                        // gives c = 40 and absoluteX = 80.
                        val c = F.scaledWidth - width
                        // Measures from the element's bottom edge, e.g. rect.top = 792, top 100
                        // and height 50 give 642.
                        val rightFloat =
                            rect.top - (elementRect.top + elementRect.height())
                        val absoluteX = f - (c / 2f)
                        F.setAbsolutePosition(absoluteX, rightFloat)
                        pdfPage.addImage(F)
                    }
                }
                // Closing the stamper writes the stamped PDF to fileOutputStream.
                pdfStamper?.close()
                try {
                    pdfReader.close()
                } catch (ex: IOException) {
                    throw ExceptionConverter(ex)
                }
                fileOutputStream.close()
                // The result is added to the global file list and the PDF list and made the recent
                // file, then a ScanFinishedEvent and a DocFileHolder for it are posted.
                val file2 = DocFileProvider.createDocFile(file)
                DocFileProvider.allFiles.add(file2)
                DocTypes.pdfType.getFiles().add(file2)
                DocFileProvider.recentFile = file2
                EventBus.getDefault().post(ScanFinishedEvent())
                EventBus.getDefault().post(DocFileHolder(file2))
                this@PdfSignViewActivity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    companion object {
        /** How long the page counter stays before it fades. */
        const val PAGE_NUMBER_SHOW_MS = 2000L

        /**
         * The intent carries neither the data Uri nor the "name" extra that openPDFViewer and
         * initConfig read; callers add those themselves.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, PdfSignViewActivity::class.java)
            return intent
        }
    }

    /**
     * Dismissing here stops the popup from outliving the visible window.
     */
    override fun onStop() {
        super.onStop()
        popupWindowSign?.dismiss()
    }


    /**
     * Returns true; onSignatureUpdate receives FileHolder events only while the activity is
     * registered with EventBus.
     */
    override val hasEventBus: Boolean
        get() = true

    /**
     * Inflates the layout without a parent and looks up each required view in a fixed order.
     * missingId is set before each lookup, so the exception names the first absent view: if ivBack
     * is missing, the message ends with the resource name of R.id.ivBack. The root RelativeLayout
     * is passed twice, once as the root and once as a named field.
     */
    override fun bindingView(): ActivitySignatureViewPdfBinding {
        val view = layoutInflater.inflate(R.layout.activity_signature_view_pdf, null, false)
        // Tracks the id of the first required view that is missing
        var missingId = R.id.btnAddSign
        val btnAddSign = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.btnAddSign)
        if (btnAddSign != null) {
            missingId = R.id.docviewer
            val docviewer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.docviewer)
            if (docviewer != null) {
                missingId = R.id.frame_container
                val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_container)
                if (frameContainer != null) {
                    missingId = R.id.guideline1
                    val guideline1 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1)
                    if (guideline1 != null) {
                        missingId = R.id.guideline2
                        val guideline2 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2)
                        if (guideline2 != null) {
                            missingId = R.id.ivBack
                            val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
                            if (ivBack != null) {
                                missingId = R.id.ivDone
                                val ivDone = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDone)
                                if (ivDone != null) {
                                    missingId = R.id.pageNumberOverlay
                                    val pageNumberOverlay =
                                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.pageNumberOverlay)
                                    if (pageNumberOverlay != null) {
                                        missingId = R.id.pageNumberTxt
                                        val pageNumberTxt =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.pageNumberTxt)
                                        if (pageNumberTxt != null) {
                                            val rootLayout = view as RelativeLayout
                                            missingId = R.id.savingProgress
                                            val savingProgress =
                                                ViewBindings.findChildViewById<ProgressBar>(view, R.id.savingProgress)
                                            if (savingProgress != null) {
                                                missingId = R.id.toolbar
                                                val toolbar =
                                                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar)
                                                if (toolbar != null) {
                                                    missingId = R.id.tv_title
                                                    val tvTitle =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                                    if (tvTitle != null) {
                                                        missingId = R.id.viewpager
                                                        val viewpager =
                                                            ViewBindings.findChildViewById<PDSViewPager>(view, R.id.viewpager)
                                                        if (viewpager != null) {
                                                            return ActivitySignatureViewPdfBinding(
                                                                rootLayout, btnAddSign, docviewer, frameContainer,
                                                                guideline1, guideline2, ivBack, ivDone,
                                                                pageNumberOverlay, pageNumberTxt, rootLayout,
                                                                savingProgress, toolbar, tvTitle, viewpager
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * openPDFViewer waits for docviewer's layout because it reads docviewer.height, which is 0
     * before layout. With saved signatures, the popup waits for the root layout so its anchor has
     * a measured height; with none, the user goes straight to SignatureActivity to draw one.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        nameFile = intent?.getStringExtra("name") ?: ""
        binding.docviewer.doOnLayout {
            openPDFViewer()
        }
        if (SignatureUtils.isHasSignatureData()) {
            binding.root.doOnLayout {
                showPopUpOrder()
            }
        } else {
            startActivity(SignatureActivity.newIntent(this))
        }
    }


    /**
     * The order matters: the document is opened and stored in mDocument before
     * updatePageNumber(1), which reads numPages through mDocument. Any exception shows an
     * open-error toast and closes the activity.
     */
    private fun openPDFViewer() {
        try {
            val intent = intent
            val data: Uri? = intent.data // Lấy Uri dữ liệu
            val pdsDoc = PDSPDFDocument(this, data) // Tạo đối tượng PDSPDFDocument từ dữ liệu
            val nbPages = pdsDoc.numPages
            pdsDoc.open()
            mDocument = pdsDoc
            pdsDoc.setHeightPage(binding.docviewer.height)
            val fragmentManager = supportFragmentManager
            imageAdapter = ViewPagerPdfAdapter(fragmentManager, pdsDoc)
            updatePageNumber(1)
            binding.viewpager.setAdapter(imageAdapter) // Gắn adapter vào ViewPager
        } catch (e: Exception) {
            showToast(R.string.sodk_editor_doc_open_error)
            finish()
        }
    }

    /**
     * All three buttons use the debounced click helper, so rapid repeat taps are filtered.
     */
    override fun initListener() {
        binding.btnAddSign.setDebouncedClickListener {
            showPopUpOrder()
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivDone.setDebouncedClickListener {
            showBaseDialog(this, AsFileDialog.newInstance(nameFile))
        }
    }

    /**
     * Lists the signature folder sorted by path; if the folder is missing, listFiles returns null
     * and the list stays empty. The popup is focusable, so touching outside it dismisses it.
     * Picking an item adds a square element and closes the popup, and the adapter's second
     * callback re-lays the popup out through update().
     */
    private fun showPopUpOrder(view: View = binding.btnAddSign) {
        val list: List<File>? = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() +
                    "/" + SignatureUtils._DIR_SIGNATURE
        ).listFiles()?.sorted()
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.popup_mode, null)
        val tvCreateSign = popupView.findViewById<TextView>(R.id.tvCreateSign)
        val recSign = popupView.findViewById<RecyclerView>(R.id.recSign)
        popupWindowSign = PopupWindow(popupView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true)

        var adapterSign = AdapterSignData( { k, position ->
            addElement(
                k,
                resources.getDimension(R.dimen.sign_field_default_height),
                resources.getDimension(R.dimen.sign_field_default_height)
            )
            popupWindowSign?.dismiss()
        }, {
            popupWindowSign?.update()
        })
        recSign.adapter = adapterSign
        list?.let {
            adapterSign.set(it)
        }
        tvCreateSign.setOnClickListener {
            // Creating a new signature is refused with a toast once the folder holds more than 10
            // files, so 11 files block it and 10 do not.
            if (list != null && list.size > 10) {
                showToast(R.string.maxium_sign)
            } else {
                popupWindowSign?.dismiss()
                startActivity(SignatureActivity.newIntent(this))
            }
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the popup reports its natural size before it
        // is shown.
        popupView.measure(0, 0)
        val contentViewWidth = popupView.measuredWidth
        val contentViewHeight = popupView.measuredHeight
        // Show the popup above the anchor view
        val y = -(view.measuredHeight + contentViewHeight)
        popupWindowSign?.showAsDropDown(view, 0, y)
        // While the popup is open, the FAB shows the close icon on red, and the dismiss listener
        // below restores the create icon and main colour.
        if (popupWindowSign?.isShowing == true) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_read_document_fab_x)
            binding.btnAddSign.icon = drawable
            val tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red))
            binding.btnAddSign.backgroundTintList = tintList
        } else {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_signature_fab_create)
            binding.btnAddSign.icon = drawable
            val tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_color))
            binding.btnAddSign.backgroundTintList = tintList
        }
        popupWindowSign?.setOnDismissListener {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_signature_fab_create)
            binding.btnAddSign.icon = drawable
            val tintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_color))
            binding.btnAddSign.backgroundTintList = tintList
        }
    }

    /**
     * The pager's focused child is taken as the current page container, and its first child must
     * be a PDSPageViewer. The element is centred in that viewer's visible rect: left 0, width 1080
     * and width 150 give x = 0 + 540 - 75 = 465. With no focused child, or on any exception such
     * as a failed cast, nothing is added and nothing is reported.
     */
    fun addElement(file: File, width: Float, height: Float) {
        try {
            val fv = binding.viewpager.focusedChild ?: return
            val childAt = (fv as ViewGroup).getChildAt(0)
            (childAt as PDSPageViewer).let {
                val rRect = it.visibleRect
                val x = rRect.left + rRect.width() / 2 - width / 2
                val y = rRect.top + rRect.height() / 2 - height / 2
                it.createElement(file, x, y, width, height)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows "page/total", for example "3/10". Any pending hide message is cancelled and a new one
     * is queued for PAGE_NUMBER_SHOW_MS, so repeated calls keep the overlay up until 2 seconds
     * after the last one.
     */
    fun updatePageNumber(pageNo: Int) {
        val text = findViewById<TextView>(R.id.pageNumberTxt)
        val pageNumberOverlay = findViewById<View>(R.id.pageNumberOverlay)
        pageNumberOverlay.visibility = View.VISIBLE
        text.text = "" + pageNo + "/" + mDocument!!.numPages
        uiElemsHandler.removeMessages(1)
        val uiHideControlsMsg = Message()
        uiHideControlsMsg.what = 1
        uiElemsHandler.sendMessageDelayed(uiHideControlsMsg, PAGE_NUMBER_SHOW_MS)
    }


}
