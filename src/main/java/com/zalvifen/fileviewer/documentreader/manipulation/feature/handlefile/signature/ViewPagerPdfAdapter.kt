/*
 * Builds a PdfFragment for each page, with only the shown fragment resumed. Each time the pager
 * sets its primary item, the shown fragment's page viewer takes focus. A change of page is
 * reported to the hosting activity as a 1-based number.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSPDFDocument

/**
 * One PdfFragment per page. The page shown gets the focus (PdfSignViewActivity.addElement places
 * signatures on the focused page) and its number goes to the activity's counter.
 */
class ViewPagerPdfAdapter(
    fragmentManager: FragmentManager,
    private val document: PDSPDFDocument
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Starts at −1 so that the first primary item always reports its number.
     */
    private var primaryPosition = -1

    override fun getCount(): Int = document.numPages

    override fun getItem(position: Int): Fragment = PdfFragment.newInstance(position)

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        val viewer = (item as? PdfFragment)?.mPageViewer
        // mPageViewer may be null before the fragment has built its view, and then no focus is
        // requested on this call.
        if (viewer != null && !viewer.hasFocus()) {
            viewer.requestFocus()
        }
        if (position != primaryPosition) {
            primaryPosition = position
            (container.context as? PdfSignViewActivity)?.updatePageNumber(position + 1)
        }
    }
}
