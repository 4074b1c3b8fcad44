package util

import android.content.Context
import androidx.core.content.ContextCompat

/** Small lookups on the app's context. */
object ResourceHelper {
    /** PackageManager.PERMISSION_GRANTED when the app holds the permission. */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
