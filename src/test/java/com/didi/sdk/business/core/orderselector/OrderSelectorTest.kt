/*
 * Checks the order selector screen and the factories around it under Robolectric. Launching
 * OrderSelectorActivity must show exactly one InstantOrderListFragment. The view-model factory
 * must return the activity's own holder rather than a new one, and the fragment factory must build
 * a new fragment on every call. The match-list factory lambda chooses a default ViewModelProvider
 * factory by owner, and WrappedCustomTarget must forward image-load results to a TargetWrapper.
 */
package com.didi.sdk.business.core.orderselector

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.config2.WrappedCustomTarget
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import com.didi.sdk.business.core.orderselector.view.OrderSelectorFragmentFactory
import com.didi.sdk.business.core.orderselector.view.OrderSelectorViewModelFactory
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListViewModelFactoryLambda
import o7.TargetWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The order selector screen and its factories, the match-list view-model factory, the Glide target wrapper. */
@RunWith(RobolectricTestRunner::class)
class OrderSelectorTest {
    @Test
    fun selectorShowsInstantTabWithOneViewModel() {
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is InstantOrderListFragment)
        val factory = OrderSelectorViewModelFactory()
        assertSame(activity.viewModelHolder, factory.createViewModel(OrderTabType.HH_SELECTOR, activity))
        val fragments = OrderSelectorFragmentFactory()
        assertNotSame(fragments.createFragment(OrderTabType.HH_SELECTOR), fragments.createFragment(OrderTabType.HH_SELECTOR))
    }

    /**
     * When the lazy owner is the activity, the lambda returns the activity's default factory. For
     * an owner that offers only a ViewModelStore, it falls back to the fragment's default factory,
     * which is why the fragment is added to the activity first.
     */
    @Test
    fun matchListFactoryPrefersTheOwnersDefault() {
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup().get()
        val fragment = Fragment()
        assertSame(activity.defaultViewModelProviderFactory, MatchOrderListViewModelFactoryLambda(fragment, lazyOf(activity))())
        val plain = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertSame(fragment.defaultViewModelProviderFactory, MatchOrderListViewModelFactoryLambda(fragment, lazyOf(plain))())
    }

    /**
     * Success and failure each reach the wrapper, in call order. A target with no wrapper must get
     * through onStart without throwing and without adding anything.
     */
    @Test
    fun glideTargetForwardsToWrapper() {
        val got = mutableListOf<String>()
        val wrapper = object : TargetWrapper<String> {
            override fun onResourceReady(resource: String) {
                got.add(resource)
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {
                got.add("failed")
            }
        }
        WrappedCustomTarget(wrapper, 10, 10).onResourceReady("x", null)
        WrappedCustomTarget(wrapper, 10, 10).onLoadFailed(null)
        // The type argument is written out because a null wrapper gives nothing to infer it from.
        WrappedCustomTarget<String>(null, 10, 10).onStart()
        assertEquals(listOf("x", "failed"), got)
    }
}
