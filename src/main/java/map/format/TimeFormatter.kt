/*
 * Turns a count of seconds into a localized minutes-and-seconds string, filling a string-resource
 * pattern with whole minutes first and leftover seconds second.
 */
package map.format

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object TimeFormatter {

    /**
     *  秒数为负数时，作为0处理
     */
    @JvmStatic
    fun formatDuration(timeUnitSecond: Long): String {
        val secondUnit = if (timeUnitSecond < 0) 0L else timeUnitSecond
        //  秒
        val allSecond = secondUnit % (TimeUnit.MINUTES.toSeconds(1))
        //  分
        val allMinute = TimeUnit.SECONDS.toMinutes(secondUnit)

        // Fetched from app resources on every call; the pattern must accept two numbers, minutes
        // then seconds.
        val format = BusinessContext.instance()
            .getAppContext()
            .getString(R.string.common_txt_minute_second)

        // For 125 seconds: 2 minutes and 125 % 60 = 5 seconds.
        return String.format(format, allMinute, allSecond)
    }
}
