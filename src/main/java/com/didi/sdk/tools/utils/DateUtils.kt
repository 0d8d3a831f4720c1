/*
 * Holds date-time pattern constants and static helpers that read the system clock, normalize it to
 * milliseconds or seconds, and format or compare timestamps. formatNow chains getCurrentMillis
 * into formatTime. isSameDay works in a fixed GMT+08:00 offset, while toDayHourMinute and
 * formatTime use the device default zone.
 */
package com.didi.sdk.tools.utils

import device.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils{
    companion object {

        // 时间格式

        const val MDHM = "MM月dd日 HH:mm"
        const val MD_HM = "MM-dd HH:mm"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val YMD = "yyyy-MM-dd"
        const val YYMD = "yyyy年MM月dd日"
        const val HM = "HH:mm"
        const val MS = "mm分ss秒"
        const val MD = "MM月dd日"
        const val MD_OR_HM = "MM/dd HH:mm"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        private const val MILLISECOND_SPEC = 1000

        // 低于此值的时间戳按秒处理
        private const val TIME_THRESHOLD = 1E11

        @JvmStatic
        fun getCurrentMillis(): Long {
            val millis = System.currentTimeMillis()
            // A reading under 1E11 is taken as seconds and scaled up, e.g. 1,500,000,000 becomes
            // 1,500,000,000,000.
            return if (millis < TIME_THRESHOLD) {
                millis * MILLISECOND_SPEC
            } else {
                millis
            }
        }

        @JvmStatic
        fun getCurrentSeconds(): Long {
            val millis = System.currentTimeMillis()
            // This mirrors getCurrentMillis: a reading above 1E11 is treated as milliseconds and
            // divided down, e.g. 1,700,000,000,000 becomes 1,700,000,000.
            return if (millis > TIME_THRESHOLD) {
                millis / MILLISECOND_SPEC
            } else {
                millis
            }
        }

        @JvmStatic
        fun formatMinuteSecond(ms: Long): String {
            // Hours are dropped and minutes wrap at 60. For example, 3,725,000 ms is 3725 s,
            // giving minute 2 and second 5, so "02:05".
            val totalSeconds = ms / MILLISECOND_SPEC
            val second = totalSeconds % 60
            val minute = totalSeconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }

        @JvmStatic
        fun formatNow(format: String?): String? {
            return formatTime(getCurrentMillis(), format)
        }

        @JvmStatic
        fun getDeviceTime(): String? {
            return DeviceInfo.getTime().toString()
        }

        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // An empty format yields an empty string instead of a formatted date.
            if (TextUtil.isEmpty(format)) {
                return ""
            }
            // A new SimpleDateFormat is built on each call and uses the default locale and time
            // zone, so no instance of this non-thread-safe class is shared.
            val sdf = SimpleDateFormat(format)
            return sdf.format(Date(ms))
        }

        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1 = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 offset, so the day boundary is midnight at that
            // offset whatever the device zone is.
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2 = Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2
            // The year is compared too, because the same day-of-year number repeats every year.
            return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
                    && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR])
        }

        @JvmStatic
        fun toDayHourMinute(time: Long): IntArray? {
            // Uses the device default zone. The array holds day of month, hour 0-23 and minute,
            // e.g. [5, 14, 30].
            val result = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            result[0] = calendar[Calendar.DAY_OF_MONTH]
            result[1] = calendar[Calendar.HOUR_OF_DAY]
            result[2] = calendar[Calendar.MINUTE]
            return result
        }
    }
}
