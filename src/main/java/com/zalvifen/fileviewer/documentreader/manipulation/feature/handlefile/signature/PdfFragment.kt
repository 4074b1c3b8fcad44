/*
 * Shows one page of the PDF held by the hosting PdfSignViewActivity. newInstance stores the page
 * index in the arguments; initConfig reads it back, fetches that page from the activity's document
 * and adds a PDSPageViewer for it to the binding's content container.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.os.Bundle
import androidx.core.os.bundleOf
import app.docs.ui.BasePresenter
import n4.DualLinearBinding
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPDFDocument
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPDFPage
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPageViewer

class PdfFragment : Hilt_PdfFragment<DualLinearBinding, BasePresenter<*, *>>() {
    /**
     * Lazy, so requireActivity runs only after attachment; any other host activity makes the cast
     * throw.
     */
    private val signViewActivity by lazy {
        (requireActivity() as PdfSignViewActivity)
    }
    /**
     * Stays null if page setup failed.
     */
    var mPageViewer: PDSPageViewer? = null

    companion object {
        const val PAGE_NUM_BUNDLE = "bundle_page"
        fun newInstance(index: Int): PdfFragment {
            val fragment = PdfFragment()
            val args = bundleOf(Pair(PAGE_NUM_BUNDLE, index))
            fragment.arguments = args
            return fragment
        }
    }

    override fun bindingView(): DualLinearBinding = DualLinearBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        try {
            val context = requireContext()
            // The activity's document must already be loaded; a null document or missing arguments
            // throw and are caught below.
            val pdfDocument: PDSPDFDocument = signViewActivity.document!!
            val page: PDSPDFPage = pdfDocument.getPage(arguments!!.getInt(PAGE_NUM_BUNDLE))
            val viewer = PDSPageViewer(context, page)
            mPageViewer = viewer
            binding.content.addView(viewer)
        } catch (e: Exception) {
            // Failure is only printed, leaving the page blank.
            e.printStackTrace()
        }
    }


    override fun initListener() {
    }
}
