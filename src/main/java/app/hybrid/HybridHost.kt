/*
 * Exposes one shared HybridHost through the static INSTANCE, since the constructor is private.
 */
package app.hybrid

import api.HybridApi

class HybridHost private constructor() : HybridApi {

    companion object {

        @JvmStatic
        val INSTANCE: HybridHost = HybridHost()
    }
}
