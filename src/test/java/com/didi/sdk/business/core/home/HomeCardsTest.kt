/*
 * Renders the home card binders inside a real activity under Robolectric and checks the views and
 * side effects they produce: privilege rows and special cards, state-detection rows, carpool order
 * cards, and the county fold row. Each list test goes through show, which registers every binder
 * on one MultiTypeAdapter and lays the RecyclerView out at a fixed size so view holders exist.
 * Then row finds an item's holder by its adapter position. Clicks are checked through the started
 * activity that the shadow application records and through the last tracked analytics event.
 */
package com.didi.sdk.business.core.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.MainActivity
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import ralbera.ui.StateItemBinder
import sfc.ordercard.OrderCardAdapter
import dl.DetectionCard
import ek.GrabButton
import hk.HomeListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.procedure.ClickThrottle

/** The card binders, each drawing its items in a list: privilege rows and cards, state-detection rows, carpool order cards; the county fold row. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    /**
     * Builds the activity, binds the given items in order through one adapter with all four card
     * binders registered, and idles the main looper so pending posts run. It then measures and
     * lays out at exactly 1080 by 4000 pixels; without this explicit layout pass, RecyclerView
     * would create no view holders and row would find nothing.
     */
    private fun show(vararg items: Any): RecyclerView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = MultiTypeAdapter(Items(items.toList()))
        // The callback arguments are no-ops, so any started activity or tracked event seen later
        // comes from the binder's own click handling.
        cards.register(PrivilegeListResponse.Data.PrivilegeItem::class.java, PrivilegeItemViewBinder {})
        cards.register(PrivilegeListResponse.Special.Item::class.java, PrivilegeBoomSpecialChildViewHolder {})
        cards.register(DetectionCard.Item::class.java, StateItemBinder(activity))
        cards.register(HomeListItem.OrderCardItem::class.java, OrderCardAdapter({ _, _ -> }, {}))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = cards }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Looks up the position with indexOf, which compares with equals, so two equal items would
     * both resolve to the first one. The !! fails the test if that position has no bound holder.
     */
    private fun RecyclerView.row(item: Any): View =
        findViewHolderForAdapterPosition((adapter as MultiTypeAdapter).items.indexOf(item))!!.itemView

    /**
     * ClickThrottle keeps one shared timestamp, so it is zeroed before the click; otherwise a
     * click made shortly after an earlier one, even in another test, could be dropped.
     */
    private fun clickable(view: View) {
        ClickThrottle.lastClickTime = 0
        view.performClick()
    }

    /**
     * Three descriptions must become three child views in the tag container, each with an 8 dp
     * bottom margin. Tapping the row must start an activity whose data is the item's jump URL.
     */
    @Test
    fun specialPrivilegeCardListsDescriptionsAndOpensItsPage() {
        val item = PrivilegeListResponse.Special.Item().apply {
            title = "T"; descriptions = listOf("a", "b", "c"); jumpUrl = "http://u"
        }
        val row = show(item).row(item)
        val rows = row.findViewById<LinearLayout>(R.id.ll_tag_container)!!
        assertEquals(3, rows.childCount)
        val margin = (rows.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        assertEquals(R.dimen._8_dp.dimensionPixelSize, margin)
        row.performClick()
        // nextStartedActivity pops the oldest recorded start, so each check consumes exactly one
        // entry.
        assertEquals("http://u", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /**
     * Braces in desc mark the highlighted span and are not shown, so "get {3} orders" reads as
     * "get 3 orders". Clicking this plain privilege row starts no activity.
     */
    @Test
    fun privilegeRowHighlightsBracedText() {
        val item = PrivilegeListResponse.Data.PrivilegeItem().apply { title = "P"; desc = "get {3} orders" }
        val row = show(item).row(item)
        assertEquals("get 3 orders", row.findViewById<TextView>(R.id.desc)!!.text.toString())
        row.performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /**
     * Type 7 with an action text shows the action button; it opens the action URL and tracks scene
     * 1, the item type and the button text. Type 8 with no action gets GONE, not INVISIBLE, so the
     * button takes no space.
     */
    @Test
    fun stateRowShowsActionOnlyWithText() {
        val withAction = DetectionCard.Item().apply { type = 7; title = "t"; action = DetectionCard.Action().apply { text = "Go"; url = "http://s" } }
        val without = DetectionCard.Item().apply { type = 8; title = "u" }
        val list = show(withAction, without)
        val button = list.row(withAction).findViewById<TextView>(R.id.action_button)!!
        assertEquals(View.VISIBLE, button.visibility)
        // 0xFFFFFFFF is opaque white as an ARGB value; toInt wraps the Long to -1, the int that
        // currentTextColor returns.
        assertEquals(0xFFFFFFFF.toInt(), button.currentTextColor)
        button.performClick()
        assertEquals("http://s", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertEquals(mapOf("scene" to 1, "type" to 7, "content" to "Go"), Omega.getTrackedEvents().last().allAttrs)
        assertEquals(View.GONE, list.row(without).findViewById<TextView>(R.id.action_button)!!.visibility)
    }

    /**
     * A shown top-right tag gets a GradientDrawable background built from its start color. The
     * row, as the first card, gets a 10 dp top margin. Tapping the grab button logs the
     * invite-click event with the page and the order id.
     */
    @Test
    fun orderCardTopTagMarginAndInviteTracking() {
        val order = SFCOrderResponse.Order().apply {
            info = SFCOrderResponse.Info().apply { orderId = "o1"; title = "A"; secondaryTitle = "B" }
            topRightTag = SFCOrderResponse.TopRightTag().apply { isShow = true; text = "new"; startColor = "#FF0000" }
        }
        val item = HomeListItem.OrderCardItem(order)
        val row = show(item).row(item)
        val tag = row.findViewById<TextView>(R.id.tv_top_right_tag)!!
        assertEquals(View.VISIBLE, tag.visibility)
        assertTrue(tag.background is android.graphics.drawable.GradientDrawable)
        // the first card of a list gets the top margin
        assertEquals(R.dimen._10_dp.dimensionPixelSize, (row.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        clickable(row.findViewById<GrabButton>(R.id.grab_button)!!)
        val event = Omega.getTrackedEvents().last()
        assertEquals("hh_sfc_ordercard_invite_ck", event.eventId)
        assertEquals("sfc_join_order", event.allAttrs["page"])
        assertEquals("o1", event.allAttrs["order_id"])
    }

    /**
     * A region with folding turned off hides the view, and a region carrying info shows it. The
     * second performClick comes right after the first without resetting the throttle, and the
     * closing assertNull expects it to start nothing.
     */
    @Test
    fun countyFoldRow() {
        val context: Context = RuntimeEnvironment.getApplication()
        val view = CountyOrderSwitchFoldView(context)
        view.bindRegion(CountyOrder.CountyRegion().apply { isUseFold = false })
        assertEquals(View.GONE, view.visibility)
        view.bindRegion(CountyOrder.CountyRegion().apply { info = CountyOrder.Info().apply { hint = "h"; url = "http://c" } })
        assertEquals(View.VISIBLE, view.visibility)
        clickable(view)
        view.performClick()
        assertEquals("http://c", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
