/*
 * A single instance that holds no status itself. Each requestStatus builds a fresh request and
 * passes the callback and force flag through.
 */
package listen

/** The driver's listen status; requestStatus fetches it again. */
class ListenStatusRepository private constructor() {
    fun requestStatus(callback: ListenStatusRequest.Callback, force: Boolean) {
        ListenStatusRequest(force).send(callback)
    }

    companion object {
        private val instance = ListenStatusRepository()

        @JvmStatic
        fun getInstance(): ListenStatusRepository = instance
    }
}
