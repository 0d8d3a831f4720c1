/*
 * Resets the cached ReportPreferences instance. It then checks that the fetch-config last-modify
 * value starts empty and reads back what was stored, and that the first camera request time
 * defaults to zero.
 */
package report.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key-report settings kept in their preferences file. */
@RunWith(RobolectricTestRunner.class)
public class ReportPreferencesTest {
    @Test
    public void lastModifyIsKeptAndCameraTimeStartsAtZero() {
        // Dropping the static instance makes it be created again for this test's application.
        ReportPreferences.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", ReportPreferences.getFetchConfigLastModify(context));
        ReportPreferences.setFetchConfigLastModify(context, "x");
        assertEquals("x", ReportPreferences.getFetchConfigLastModify(context));
        assertEquals(0L, ReportPreferences.getFirstCameraRequestTime(context));
    }
}
