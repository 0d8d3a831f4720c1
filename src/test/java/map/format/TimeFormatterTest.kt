/*
 * Checks that whole-second durations become minute-and-second text through the shared format
 * resource, and that the ktx extensions, used inside an ExtFunctionUtil scope, format or return
 * that same resource. Robolectric supplies the resources, so both tests read the real string
 * table.
 */
package map.format

import com.didi.sdk.foundation.map.R
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Duration text through the app's "%1$d分%2$d秒" string, and the ktx resource helpers reading it. */
@RunWith(RobolectricTestRunner::class)
class TimeFormatterTest {

    @Test
    fun formatsMinutesAndSeconds() {
        assertEquals("2分5秒", TimeFormatter.formatDuration(125))
        // A negative count comes out as zero minutes and zero seconds.
        assertEquals("0分0秒", TimeFormatter.formatDuration(-5))
        // From one hour up the seconds stay within the minute.
        assertEquals("62分5秒", TimeFormatter.formatDuration(3725))
    }

    @Test
    fun ktxHelpersReadTheAppResources() {
        with(ExtFunctionUtil()) {
            assertEquals("3分4秒", R.string.common_txt_minute_second.getFormattedString(3, 4))
            assertEquals("%1\$d分%2\$d秒", R.string.common_txt_minute_second.getString2())
        }
    }
}
