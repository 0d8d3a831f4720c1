/*
 * Drives the address list adapter under Robolectric with two saved places and a listener that only
 * captures the delete callback. The adapter is loaded with setAddresses, and one row is created
 * and bound so its name and report-wrong views can be read. Then the delete view is clicked and
 * the captured callback is confirmed, which must drop that place from the adapter's count.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Address rows: binding, the report-wrong flag, and removal once a delete is confirmed. */
@RunWith(RobolectricTestRunner::class)
class AddressAdapterTest {

    /**
     * Each place gets its name plus a derived street text, so rows differ by name alone; "home"
     * gets the address "home street".
     */
    private fun poi(name: String) = RpcPoi(RpcPoiBaseInfo().apply { displayname = name; address = "$name street" })

    @Test
    fun rowsBindAndConfirmedDeleteRemovesTheRow() {
        val p0 = poi("home")
        val p1 = poi("work")
        // Stays null until the delete click reaches confirmDelete; the later non-null assertion
        // fails the test if the click never gets there.
        var confirm: AddressCallback? = null
        val listener = object : OnAddressItemActionListener {
            override fun onItemAction(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParameter?, position: Int, subIndex: Int) {}
            override fun onReportWrong(address: RpcPoi) {}
            override fun confirmDelete(address: RpcPoi, callback: AddressCallback?) { confirm = callback }
        }
        val adapter = AddressAdapter()
        // Two places go in, so the count starts at 2; the remaining flags and nulls are the
        // settings the report-wrong check below relies on, with the listener passed last.
        adapter.setAddresses(true, arrayListOf(p0, p1), null, null, false, true, true, listener)
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("home", holder.itemView.findViewById<TextView>(R.id.poi_one_address_item_name)!!.text.toString())
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.poi_one_address_item_report_wrong)!!.visibility)

        holder.itemView.findViewById<View>(R.id.poi_one_address_item_delete)!!.performClick()
        // Confirming with the first place hands it back to the adapter, which removes it and
        // leaves 2 − 1 = 1 row.
        confirm!!.onConfirm(p0)
        assertEquals(1, adapter.itemCount)
    }
}
