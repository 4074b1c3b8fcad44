package app.util

import java.text.DateFormat
import java.util.Date

/**
 * Formatting of file details for display.
 */
object AppStorage {
    /**
     * A time in milliseconds since the epoch as date and time in the device locale, for example
     * "Mar 5, 2024, 14:30".
     */
    @JvmStatic
    fun formatDate(time: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(time))
}
