/*
 * Sends two lines through the log facade and finds them in Robolectric's captured log under the
 * Rabbit tag, each prefixed with the bracketed module name.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The log facade writes through the one "Rabbit" logger of module "Carrot_Log". */
@RunWith(RobolectricTestRunner.class)
public class AppLogTest {
    @Test
    public void linesGoThroughTheRabbitLogger() {
        // Clearing first keeps lines from earlier tests out of the tag's list.
        ShadowLog.clear();
        AppLog.log("T", "m");
        AppLog.logInfoFormat("T", "%d", 5);
        // log puts two spaces between tag and message, while the formatted call puts one, so "%d"
        // with 5 gives "T 5".
        assertTrue(ShadowLog.getLogsForTag("Rabbit").stream().anyMatch(l -> l.msg.equals("[Carrot_Log] T  m")));
        assertTrue(ShadowLog.getLogsForTag("Rabbit").stream().anyMatch(l -> l.msg.equals("[Carrot_Log] T 5")));
    }
}
