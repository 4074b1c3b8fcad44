/*
 * Shows a non-cancelable loading spinner on a transparent window and pairs it with a main-thread
 * timeout. show builds a new dialog only when none is visible and schedules onCancel after
 * delayMillis. dismiss closes the dialog, which fires onConfirm through its dismiss listener, then
 * drops every pending timeout.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class LoadingDialog(val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var delayMillis = 30000L // 30 seconds
    private var dialog: AlertDialog? = null

    @JvmOverloads
    fun show(onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        // When a dialog is already visible, the call does nothing and its callbacks are dropped.
        if (dialog == null || !dialog!!.isShowing){
            val start = System.currentTimeMillis()
            val builder = AlertDialog.Builder(context)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.loading_progress_app, null)
            val circleProgress =
                dialogView.findViewById<CircularProgressBar>(R.id.circle_progress)
            circleProgress?.indeterminateMode = true
            builder.setView(dialogView)
            val result = builder.create()
            result.setCancelable(false)
            result.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            result.show()
            // onConfirm runs on every dismissal of this dialog.
            result.setOnDismissListener { onConfirm?.invoke() }
            dialog = result

            // The timeout runs onCancel but leaves the dialog open; only dismiss removes this
            // post.
            handler.postDelayed({
                onCancel?.invoke()
            }, delayMillis)
        }
    }
    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
        // Passing null clears all posts on this handler, including timeouts left by earlier show
        // calls.
        handler.removeCallbacksAndMessages(null)
    }
}
