/*
 * An eager singleton with one volatile, nullable slot for the latest ConnectionInfo, which can be
 * read and replaced from any thread.
 */
package push

/**
 * Holds the push connection's current configuration.
 */
class PushManager private constructor() {

    @Volatile
    var connectionInfo: ConnectionInfo? = null

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun instance(): PushManager = instance
    }
}
