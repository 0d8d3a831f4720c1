/*
 * Checks that ExecutorConfig.saveToPrefs writes the pool config taken from the
 * the_one_executors_config toggle, and that loadFromPrefs reads the same values back as a
 * DownloadListener.
 */
package jt

import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The executors' pool config: from the config toggle, saved to and read back from prefs. */
@RunWith(RobolectricTestRunner::class)
class ExecutorConfigTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Apollo.clear()

    @Test
    fun toggleValuesAreSavedAndReadBack() {
        assertEquals(ExecutorConfig.defaultConfig(), ExecutorConfig.loadFromPrefs(context))
        Apollo.setToggle("the_one_executors_config", true, mapOf("ioMaxSize" to 64, "keepAliveTime" to 2000, "trace" to 1))
        ExecutorConfig.saveToPrefs(context)
        // Only ioMaxSize, keepAliveTime and trace change, and trace 1 becomes true. Every other
        // field keeps its default.
        assertEquals(DownloadListener(-1, 64, 128, 2000L, true, -1, -1, -1), ExecutorConfig.loadFromPrefs(context))
    }

    @Test
    fun toggleOffSavesTheDefaults() {
        ExecutorConfig.saveToPrefs(context)
        // With the toggle off, the saved values are 128, 128, 15000 ms and false, with -1
        // everywhere else.
        assertEquals(DownloadListener(-1, 128, 128, 15_000L, false, -1, -1, -1), ExecutorConfig.loadFromPrefs(context))
    }
}
