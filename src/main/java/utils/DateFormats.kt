package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds as the document lists show it, e.g. "Mar 05, 2024 14:30". */
fun Long.formattedDate(): String =
    SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(Date(this))
