/*
 * Logs two messages through a VideoCacheLogger created with the suffix x, then reads them back
 * from Robolectric's log under the tag formed by the logger's prefix and x.
 */
package app.videolog;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The video-cache logger fills its placeholders and logs under its prefixed tag. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheLoggerTest {

    @Test
    public void placeholdersAreFilledUnderThePrefixedTag() {
        VideoCacheLogger logger = VideoCacheLogger.create("x");
        Date date = new Date(0);
        // Each {} is filled in order, first the Date by its toString and then the path, and the
        // line is written at WARN level.
        logger.logWithDate("a {} b {}", date, "/p");
        // With one argument for two placeholders, both take that argument, which gives z-z.
        logger.warnWithArg("{}-{}", "z");

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("视频缓存-x");
        // Exactly two items appear, because Robolectric starts each test with an empty log.
        assertEquals(2, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        assertEquals("a " + date + " b /p", items.get(0).msg);
        assertEquals("z-z", items.get(1).msg);
    }
}
