/*
 * Closes the popup on closeAll; otherwise the fragment goes to PopupDialogFragment.handleRefused.
 */
package com.peltelin.driver.home.banner.internal

internal class PopupDialogCloseCallback(private val fragment: PopupDialogFragment) : (Boolean) -> Unit {

    override fun invoke(closeAll: Boolean) {
        if (closeAll) {
            fragment.dismissPopup()
        } else {
            PopupDialogFragment.handleRefused(fragment)
        }
    }
}
