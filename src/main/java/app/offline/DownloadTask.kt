/*
 * Holds one process-wide offline switch in the nested Config object. The field is volatile, so a
 * value set on one thread is read correctly on any other.
 */
package app.offline

/** The offline H5 bundle job's settings. */
class DownloadTask {
    /** The offline bundle switch; answers what was last set (off until set). */
    object Config {
        @Volatile
        private var offlineEnabled = false

        @JvmStatic
        fun isOfflineEnabled(): Boolean = offlineEnabled

        @JvmStatic
        fun setOfflineEnabled(enabled: Boolean) {
            offlineEnabled = enabled
        }
    }
}
