/*
 * Builds a bare FrameLayout as the content view, creates the view model for the fixed HH_SELECTOR
 * tab through the factory on every creation, and adds the tab's fragment into that container only
 * on the first creation.
 */
package com.didi.sdk.business.core.orderselector.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.constants.OrderTabType

/** The order selector: shows the tab's fragment and keeps the tab's view model. */
class OrderSelectorActivity : FragmentActivity() {
    /** A view model that backs one tab of the selector. */
    interface ViewModelHolder

    var viewModelHolder: ViewModelHolder? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        val tab = OrderTabType.HH_SELECTOR
        viewModelHolder = OrderSelectorViewModelFactory().createViewModel(tab, this)
        // After a configuration change the fragment manager restores the earlier fragment by
        // itself, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            OrderSelectorFragmentFactory().createFragment(tab)?.let {
                supportFragmentManager.beginTransaction().replace(CONTAINER_ID, it).commit()
            }
        }
    }

    companion object {
        /**
         * Fixed view id for the container; both the replace transaction and a restored fragment
         * find their place by this id.
         */
        private const val CONTAINER_ID = 0x7f0b1001
    }
}
