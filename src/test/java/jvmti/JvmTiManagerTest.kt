/*
 * Runs JvmTiManager where no native agent is present. Init leaves jvmTiEnable false but points
 * Bootstrap's loader at the app's native library directory. enableDebugHack throws
 * JvmTiEnvFailException, yet the listener still attaches and detaches.
 */
package jvmti

import bootstrap.Bootstrap
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The JVMTI agent control: no agent loads off arm64, a failed debug switch throws, the listener pairs start and stop. */
@RunWith(RobolectricTestRunner::class)
class JvmTiManagerTest {

    @Test
    fun agentControlWithoutANativeAgent() {
        val app = RuntimeEnvironment.getApplication()
        JvmTiManager.initJvmTi(app)
        assertFalse(JvmTiManager.jvmTiEnable)
        assertEquals(app.applicationInfo.nativeLibraryDir, Bootstrap.loader.libraryDir)

        try {
            JvmTiManager.enableDebugHack()
            throw AssertionError("a failed debug switch must throw")
        } catch (expected: JvmTiEnvFailException) {
        }

        // Stopping before any start must not fail. Start then stop toggles jvmtiLib.isAttached on
        // and off.
        JvmTiManager.stopListener()
        JvmTiManager.startListener()
        assertTrue(JvmTiManager.jvmtiLib.isAttached)
        JvmTiManager.stopListener()
        assertFalse(JvmTiManager.jvmtiLib.isAttached)

        // A dump of the current thread at depth 3 contains stack-frame lines beginning with a tab
        // and "at ".
        assertTrue(JvmTiManager.dumpThreadStack(Thread.currentThread(), 3).contains("\tat "))
    }
}
