/*
 * @JvmField exposes these vars as mutable static fields for Java callers.
 */
package notifications

/** When the reminder alarm fires: this many days after it is set, at HOUR:MINUTE. */
object ReminderTime {
    @JvmField
    var DAYS_AHEAD = 1

    @JvmField
    var HOUR = 20

    @JvmField
    var MINUTE = 0
}
