/*
 * Checks the search confirm card under Robolectric. A hidden layout is shown with a picked place,
 * and its destination row must show that place's name. A tap on that row then reports events to a
 * recording listener. The listener writes slide offsets, state changes as "old>new" text and
 * clicked places into one list, so the order of its callbacks can be asserted.
 */
package com.sdk.address.address.confirm.search.widget

import android.view.View
import android.widget.TextView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search confirm card: shown with the picked place, and a tap on it reports that place. */
@RunWith(RobolectricTestRunner::class)
class SearchBottomLayoutTest {

    @Test
    fun confirmCardShowsThePlaceAndReportsItsTap() {
        val layout = SearchBottomLayout(RuntimeEnvironment.getApplication())
        // Starts hidden so the later VISIBLE check proves that showConfirmCard makes the card
        // visible.
        layout.visibility = View.GONE
        val picked = RpcPoi(RpcPoiBaseInfo().apply { displayname = "Station" })
        val events = mutableListOf<Any?>()
        layout.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.OnDestinationBottomLayoutListener {
            override fun onOffsetChanged(slideOffset: Float) { events.add(slideOffset) }
            override fun onBottomCardStateChanged(oldState: Int, newState: Int, peekHeight: Int) { events.add("$oldState>$newState") }
            override fun onItemClick(rpcPoi: RpcPoi?) { events.add(rpcPoi) }
            override fun onDestinationSelected(rpcPoi: RpcPoi?) {}
        })

        layout.showConfirmCard(true, CommonAddressResult(picked))
        assertEquals(View.VISIBLE, layout.visibility)
        val row = layout.findViewById<TextView>(R.id.confirm_guide_destination)!!
        assertEquals("Station", row.text.toString())
        row.performClick()
        // The first two events are a state change from 4 to 3 and an offset of 1. The last event
        // is the clicked place, the very object passed in.
        assertEquals(listOf<Any?>("4>3", 1f), events.take(2))
        assertSame(picked, events.last())
    }
}
