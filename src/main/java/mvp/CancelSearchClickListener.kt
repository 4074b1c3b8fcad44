package mvp

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.DocTypes
import app.util2.setGone
import app.util2.setVisible
import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity

/**
 * Cancel button of the search field. kind 1 (the only one): the per-type list leaves search, so
 * the query is cleared (the list filter shows every file again), the keyboard is hidden and the
 * title bar with its search and sort buttons comes back. The screen itself stays open.
 */
class CancelSearchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as DetailDocTypeActivity
        val binding = activity.binding
        activity.isSearchIntent = false
        if (binding.edtSearch.text.toString().isNotEmpty()) binding.edtSearch.setText("")
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.layoutSearch.setGone()
        binding.tevTitle.setVisible()
        binding.btnSort.setVisible()
        // The favourites type has no search button (see initConfig).
        if (activity.currentDocType != DocTypes.favoriteType) binding.btnSearch.setVisible()
    }
}
