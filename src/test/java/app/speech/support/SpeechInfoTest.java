/*
 * Checks that getSystemVersion returns "Android " followed by Build.VERSION.RELEASE, so the result
 * follows whatever release Robolectric reports.
 */
package app.speech.support;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TTS system version names the Android release the device runs. */
@RunWith(RobolectricTestRunner.class)
public class SpeechInfoTest {

    @Test
    public void systemVersionNamesTheAndroidRelease() {
        assertEquals("Android " + Build.VERSION.RELEASE,
                SpeechInfo.getSystemVersion(RuntimeEnvironment.getApplication()));
    }
}
