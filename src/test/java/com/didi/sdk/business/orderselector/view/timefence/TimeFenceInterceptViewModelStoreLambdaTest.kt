/*
 * Checks that TimeFenceInterceptViewModelStoreLambda hands back the store of the owner its block
 * supplies, and runs that block again on each call.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TimeFenceInterceptViewModelStoreLambdaTest {
    @Test
    fun suppliesTheOwnersStoreAskingEachTime() {
        val store = ViewModelStore()
        var produced = 0
        val lambda = TimeFenceInterceptViewModelStoreLambda {
            produced++
            object : ViewModelStoreOwner {
                override val viewModelStore = store
            }
        }
        assertSame(store, lambda())
        lambda()
        // Two calls ran the block twice, so no owner is kept between calls.
        assertEquals(2, produced)
    }
}
