/*
 * Attaches a JVMTI agent to the app's own process and exposes native queries through NativeLib.
 * initJvmTi installs the bootstrap loader and, on devices DeviceSupport accepts (Android P to
 * UPSIDE_DOWN_CAKE, arm64-v8a), loads the native library, attaches the agent and reports the
 * enabled state. attachAgent brackets the attach between enableDebugHack and disableDebugHack,
 * with isHack tying each reset to a prior success. startListener and stopListener pair attachInit
 * with attachRelease through startTiListener.
 */
package jvmti

import android.content.Context
import android.os.Build
import android.os.Debug
import bootstrap.Bootstrap
import bridge.Bridge
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import device.DeviceSupport
import device.Logs
import java.io.IOException
import sysinfo.DeviceInfo

object JvmTiManager {
    private const val TAG = "jvmti"
    val jvmtiLib = NativeLib()
    private const val LIB_NAME = "libjvmtiapm.so"
    const val SUPPORT_ABI = "arm64-v8a"
    /**
     * Set by startListener and cleared by stopListener, so a second stopListener only logs instead
     * of calling attachRelease again.
     */
    private var startTiListener = false
    /**
     * Becomes true only in initJvmTi after attachAgent returns without throwing; it is never reset
     * here.
     */
    var jvmTiEnable = false

    fun collectLoadedClasses(list: List<String>) {
        jvmtiLib.getLoadedClasses(list)
    }

    fun stopListener() {
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            Logs.get().info(TAG, "TiListener has been removed already!")
        }
    }

    /**
     * The native call builds the trace with at most maxCount frames; the same string is logged and
     * returned.
     */
    fun dumpThreadStack(thread: Thread, maxCount: Int): String {
        val dumpStack = jvmtiLib.getStackTrace(thread, maxCount)
        Logs.get().info(TAG, "getStackTrace\r\n" + dumpStack)
        return dumpStack
    }

    @Throws(JvmTiEnvFailException::class)
    fun enableDebugHack() {
        val ret = jvmtiLib.setJdwpAllow(true)
        val ret1 = jvmtiLib.setJavaDebuggable(true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        // A nonzero result from either native call counts as failure; the call that succeeded is
        // reset and isHack stays false, so disableDebugHack does nothing.
        if (ret != 0 || ret1 != 0) {
            if (ret == 0) jvmtiLib.setJdwpAllow(false)
            if (ret1 == 0) jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            throw JvmTiEnvFailException(
                DeviceInfo.model(),
                DeviceInfo.brand(),
                DeviceInfo.systemVersion(),
                DeviceInfo.systemSdkInt()
            )
        }
        // Reached only when both native calls returned 0, so disableDebugHack resets only a fully
        // enabled state.
        isHack = true
        Logs.get().info(TAG, "hackRelease")
    }

    fun disableDebugHack() {
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false
            Logs.get().info(TAG, "resetHack")
        }
    }

    private var isHack = false

    @Throws(JvmTiEnvFailException::class, IOException::class)
    fun initJvmTi(context: Context) {
        Logs.get().info(TAG, "JVMTI core init start...")
        Bootstrap.loader.install(context)
        if (DeviceSupport.isCompatible(Build.VERSION_CODES.P, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, SUPPORT_ABI, context)) {
            System.loadLibrary("jvmtiapm")
            // Uses the loader that loaded this object; the non-null assertion throws if it is
            // null.
            val classLoader = javaClass.classLoader!!
            attachAgent(LIB_NAME, classLoader)
            // If attachAgent throws, the flag stays false and no state is sent.
            jvmTiEnable = true
            Bridge.sender.send(listOf("jvmti_state" to "enable"))
        }
    }

    @Throws(JvmTiEnvFailException::class, IOException::class)
    fun attachAgent(agentPath: String, classLoader: ClassLoader) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Debugging is switched on only while the agent is attached, then reset
            Logs.get().info(TAG, "package Release need hack")
            // release hack
            enableDebugHack()
            // The finally block resets debugging even when attachJvmtiAgent throws, and the
            // exception still propagates to the caller.
            try {
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                disableDebugHack()
            }
        } else {
            Logs.get().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    fun startListener() {
        jvmtiLib.attachInit()
        startTiListener = true
    }
}
