/*
 * Picks a random reminder text and schedules one wake-up broadcast to NotificationReceive at
 * ReminderTime's hour and minute, ReminderTime.DAYS_AHEAD days from today. scheduleAlarm writes
 * that moment into the shared calendar field, then hands its time to AlarmManager.
 */
package notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.prefs.AppPreferences
import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive
import com.alldocumentreader.office.reader.fileviewer.doc.R
import java.util.Calendar

class NotificationScheduler(
    val context: Context,
    appPreferences: AppPreferences
) {

    var calendar: Calendar = Calendar.getInstance()

    fun randomContent(): String {
        // random() includes both ends of 1..4, so any of the four strings can be chosen. The else
        // branch is only there to make the when complete for an Int.
        val randomContent = (1..4).random()
        return when (randomContent) {
            1 -> context.getString(R.string.random_notification_content_1_2)
            2 -> context.getString(R.string.random_notification_content_2_2)
            3 -> context.getString(R.string.random_notification_content_3_2)
            4 -> context.getString(R.string.random_notification_content_4_2)
            else -> context.getString(R.string.random_notification_content_1_2)
        }

     }

    fun scheduleAlarm(context: Context) {
        val i = Intent(context, NotificationReceive::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT matches the same PendingIntent on every call, so
        // AlarmManager replaces an earlier alarm rather than adding another. FLAG_IMMUTABLE is
        // required for PendingIntents on newer Android.
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        try {
            calendar.apply {
                val d = ReminderTime.DAYS_AHEAD
                val currentDate = Calendar.getInstance()
                val actualMaximum = currentDate.getActualMaximum(Calendar.DAY_OF_YEAR)
                // Example with DAYS_AHEAD of 3 on day 364 of a 365-day year: 367 exceeds 365, so
                // the year goes up by one and the day becomes 2.
                var intExtra = currentDate[Calendar.DAY_OF_YEAR] + d
                // past the end of this year: move into the next one
                if (intExtra > actualMaximum) {
                    this@NotificationScheduler.calendar.set(
                        Calendar.YEAR,
                        1 + currentDate[Calendar.YEAR]
                    )
                    intExtra -= actualMaximum
                }
                this.set(Calendar.DAY_OF_YEAR, intExtra)
                set(Calendar.HOUR_OF_DAY, ReminderTime.HOUR)
                set(Calendar.MINUTE, ReminderTime.MINUTE)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                val triggerTime = this.timeInMillis
                // A moment already in the past would fire at once, so it is moved one day later.
                if (triggerTime < System.currentTimeMillis()) {
                    add(Calendar.DAY_OF_YEAR, 1)
                }
                Log.d("NotificationCenter", "setCalendarToAlarmTime: ${time}")
            }
        } catch (runtimeException: RuntimeException) {
            runtimeException.printStackTrace()
        }


        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // If the block above threw, calendar keeps whatever time it held. RTC_WAKEUP wakes the
        // device at that wall-clock time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}
