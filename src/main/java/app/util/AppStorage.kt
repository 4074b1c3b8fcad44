package app.util

import utils.formattedDate

/**
 * Formatting of file details for display.
 */
object AppStorage {
    /** A time in milliseconds as the document lists show it (utils.formattedDate). */
    @JvmStatic
    fun formatDate(time: Long): String = time.formattedDate()
}
