/*
 * Builds a new KfLinearLayoutManager from the home fragment's context each time it is invoked.
 */
package com.peltelin.driver.home.component.mainview

import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager

internal class HomeFragmentLayoutManagerFactory(private val fragment: HomeFragment) : () -> KfLinearLayoutManager {
    override fun invoke(): KfLinearLayoutManager = createLayoutManager()

    private fun createLayoutManager(): KfLinearLayoutManager {
        // fragment.context is read at call time and is null while the fragment is detached.
        return KfLinearLayoutManager(fragment.context, 1, false)
    }
}
