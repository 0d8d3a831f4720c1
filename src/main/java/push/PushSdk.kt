/*
 * An eager singleton holding the current user in a volatile slot. The user carries a login flag
 * and an optional Extra, and the Extra's getParams may return null.
 */
package push

/**
 * The push module's entry: the signed-in user the push link works for.
 */
class PushSdk private constructor() {

    /** Null until a user is set. */
    @Volatile
    var userInfo: UserInfo? = null

    /** The user of the push link, with the extra params sent along with push reports. */
    class UserInfo(val isLogin: Boolean, val extra: Extra?)

    interface Extra {
        fun getParams(): Map<String, Any?>?
    }

    companion object {
        private val instance = PushSdk()

        @JvmStatic
        fun getInstance(): PushSdk = instance
    }
}
