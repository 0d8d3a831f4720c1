/*
 * Static helpers that forward listener registration, info and error logging and app context lookup
 * to shared app singletons, callable from Java without the companion name.
 */
package tts

import android.content.Context
import com.didi.sdk.business.api.AppLog
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogManager
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class TtsLog {

    companion object {

        @JvmStatic
        fun addListener(listener: LogConfig.Listener) {
            LogManager.instance().addListener(listener)
        }

        /**
         * JvmOverloads gives Java callers a one-argument overload with throwable defaulting to
         * null.
         */
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            AppLog.instance().info(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            AppLog.instance().error(msg, throwable)
        }

        @JvmStatic
        fun getContext(): Context {
            return BusinessContext.instance().appContext
        }
    }
}
