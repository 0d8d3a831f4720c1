/*
 * Robolectric tests for CommonAddressContainer and its two-item menu, run on a FragmentActivity
 * with a stub host that records each address result. The container is created into a plain
 * LinearLayout, and its home row is found by id. The row's first child holds the label that is
 * checked, and its second child opens the menu, an ItemDialog looked up by a fixed tag. The
 * saved-address store comes from DownloadManager.getInstance, and teardown clears home and company
 * so no address carries into another test.
 */
package com.sdk.address.commute.container

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sdk.address.R
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import ed0.HostContract
import fd0.ItemDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import td0.DownloadManager

/** The home/company editor: setting home, following saved-address changes, and its revise/delete menu. */
@RunWith(RobolectricTestRunner::class)
class CommonAddressContainerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * A getter, so each use calls getInstance again instead of keeping one reference.
     */
    private val store get() = DownloadManager.getInstance(activity)
    private val results = mutableListOf<Boolean>()

    private val host = object : HostContract.HostActivity {
        override fun getActivity() = this@CommonAddressContainerTest.activity
        override fun getSupportFragmentManager() = activity.supportFragmentManager
        // Collects the success flags in order, so the test can check how many results arrived and
        // what they were.
        override fun onAddressResult(container: AddressContainer, success: Boolean) { results.add(success) }
        override fun showLoading(cancelable: Boolean) {}
        override fun onFinish() {}
        override fun onClose() {}
    }

    @After
    fun tearDown() {
        store.setHome(null)
        store.setCompany(null)
    }

    private fun place(name: String) = RpcPoiBaseInfo().apply { displayname = name }

    private fun rowText(parent: ViewGroup) =
        (parent.findViewById<HomeCompanyItemView>(R.id.home_company_item_home_view)!!.getChildAt(0) as TextView)

    @Test
    fun homeIsSetFollowedAndRevisedOrDeletedFromItsMenu() {
        val parent = LinearLayout(activity)
        val param = AddressParam<Any, Any>().apply { targetAddress = place("Home A") }
        val container = CommonAddressContainer(host)
        container.onCreateView(LayoutInflater.from(activity), parent, param)
        // Before any home is chosen, the row shows the set-home prompt.
        assertEquals(activity.getString(R.string.poi_one_address_set_home), rowText(parent).text.toString())

        // A tap on the row saves the param's target address as home and reports success to the
        // host.
        rowText(parent).performClick()
        assertEquals("Home A", rowText(parent).text.toString())
        assertEquals(listOf(true), results)

        // A change in the store shows up in the row, so the container follows store updates.
        store.setHome(RpcPoi(place("Home B")))
        assertEquals("Home B", rowText(parent).text.toString())

        // Item 1 deletes home, which brings back the set-home prompt.
        menuItem(parent, 1).performClick()
        assertEquals(activity.getString(R.string.poi_one_address_set_home), rowText(parent).text.toString())

        store.setHome(RpcPoi(place("Home C")))
        // Item 0 revises home to the param's target, Home A, replacing Home C, and reports a
        // second success.
        menuItem(parent, 0).performClick()
        assertEquals("Home A", rowText(parent).text.toString())
        assertEquals(listOf(true, true), results)

        // After onDestroyView the container no longer follows the store, so Home D leaves the row
        // unchanged.
        container.onDestroyView()
        store.setHome(RpcPoi(place("Home D")))
        assertEquals("Home A", rowText(parent).text.toString())
    }

    @Test
    fun theMenuKeepsItsItemsWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ItemDialog.Builder().setFirstItem(R.string.revise_home_address).setSecondItem(R.string.delete_home_address).build()
            .show(controller.get().supportFragmentManager, "menu")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity; the dialog comes back under its tag, and
        // its rows must be rebuilt from saved state because no Builder runs again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("menu") as DialogFragment
        val items = dialog.requireView() as ViewGroup
        assertEquals(activity.getString(R.string.revise_home_address), (items.getChildAt(0) as TextView).text.toString())
        assertEquals(activity.getString(R.string.delete_home_address), (items.getChildAt(1) as TextView).text.toString())
    }

    private fun menuItem(parent: ViewGroup, index: Int): TextView {
        val row = parent.findViewById<HomeCompanyItemView>(R.id.home_company_item_home_view)!!
        // The second child opens the menu, and running the looper lets the dialog fragment attach
        // before its view is read.
        row.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("revise_home_company_tag") as DialogFragment
        return (dialog.requireView() as ViewGroup).getChildAt(index) as TextView
    }
}
