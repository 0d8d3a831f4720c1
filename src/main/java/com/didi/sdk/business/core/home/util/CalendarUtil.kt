package com.didi.sdk.business.core.home.util

/** Calendar helpers of the home page. */
object CalendarUtil {
    /** One calendar event: from/to in milliseconds, the reminder in minutes before it starts. */
    data class CalendarItem(
        val title: String,
        val content: String,
        val from: Long,
        val to: Long,
        val reminderMinutes: Int
    )
}
