/*
 * Declares one operation that takes an optional network component and an optional callback.
 */
package core.callback

import o40.NetworkComponent

interface ComponentDispatcher {
    fun execute(
        component: NetworkComponent? = null,
        callback: NetworkComponent.Callback? = null
    )
}
