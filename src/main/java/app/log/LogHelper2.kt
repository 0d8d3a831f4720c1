/*
 * Routes log messages to one shared, replaceable logger, and sends report messages through a
 * TraceReporter builder with the message under the key "log".
 */
package app.log

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object LogHelper2 {
    var logger: Logger? = null

    /**
     * A null argument installs a built-in fallback logger instead, so log() still has a target.
     */
    fun setLoggerOrDefault(logger: Logger?) {
        this.logger = logger ?: object : Logger {
            override fun log(msg: String, tr: Throwable?) {
                if (tr != null) {
                    DebugProperties.isApkInDebug()
                } else {
                    DebugProperties.isApkInDebug()
                }
            }
        }
    }

    const val TAG = "PkgDowloadLog"
    fun log(msg: String, tr: Throwable? = null) {

        // Does nothing until a logger has been set, because logger starts as null.
        logger?.log(msg, tr)
    }

    fun reportLog(msg: String) {
        TraceReporter.Builder(2).put("log", msg).report()
    }
}
