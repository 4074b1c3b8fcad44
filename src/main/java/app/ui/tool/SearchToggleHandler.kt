/*
 * Switches a SelectFileFragment between its title bar and its search bar, clearing the search text
 * either way. Enabling shows the search layout, hides the search button and title, asks for the
 * soft keyboard and posts a focus request to the main thread 400 ms later. Disabling reverses the
 * visibility and hides the keyboard.
 */
package app.ui.tool

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import app.common.FocusSearchRunnable
import app.util2.setGone
import app.util2.setVisible

class SearchToggleHandler(val fragment : SelectFileFragment) : Function1<Boolean, Unit>
{
    override fun invoke(enable : Boolean)
    {
        // The text is cleared in both branches, so a reopened search bar always starts empty.
        fragment.searchEdit.setText("")
        if (enable) {
            fragment.castBinding().layoutSearch.setVisible()
            fragment.castBinding().btnSearch.setGone()
            fragment.castBinding().tevTitle.setGone()
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            // The focus runnable runs on the main looper after the keyboard request, not at the
            // same moment.
            Handler(Looper.getMainLooper()).postDelayed(
                FocusSearchRunnable(fragment, 1), 400
            )
        }
        else {
            fragment.castBinding().layoutSearch.setGone()
            fragment.castBinding().btnSearch.setVisible()
            fragment.castBinding().tevTitle.setVisible()
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding needs the search field's window token, so the field must still be attached
            // when this runs.
            imm.hideSoftInputFromWindow(fragment.searchEdit.windowToken, 0)
        }
    }
}
