/*
 * Builds the message card view holder through the home list adapter inside a started main
 * activity, binds home messages to it, and checks what the card shows and which URL a click
 * starts. One test binds a message with tips text and an empty button, then one with a real
 * button, on the same holder. The other checks that binding a non-message item throws while the
 * app is flagged debuggable.
 */
package app.home.msg

import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.DebugHelper
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeListApi
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The home message card, as the home list creates and binds it: texts, time or button, and where a click leads. */
@RunWith(RobolectricTestRunner::class)
class HomeMsgCardTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The holder is created once per test instance with the message card type, so both binds in
     * the first test reuse the same views.
     */
    private val holder = HHHomeListAdapter().onCreateViewHolder(FrameLayout(activity), HomeListApi.TYPE_MSG_CARD)
    private fun text(id: Int) = holder.itemView.findViewById<TextView>(id)!!

    @Test
    fun cardShowsTipsAndTimeOrButtonAndOpensItsPages() {
        val msg = HomeMsg().apply {
            // mExtendValue carries a JSON string whose third_text field becomes the tips line.
            mTitle = "T"; mPushTimeInSeconds = 1_700_000_000; mExtendValue = """{"third_text":"hi"}"""
            mJumpUrl = "http://card"; mActionButton = HomeMsg.ActionButton().apply { mText = "" }
        }
        holder.bind(HomeListApi.Item(HomeListApi.TYPE_MSG_CARD, msg), 0)
        assertEquals("hi", text(R.id.msg_card_tips_view).text.toString())
        // The push time is in seconds, so the expected Date uses it times 1000.
        assertEquals(SimpleDateFormat("MM月dd日 HH:mm").format(Date(1_700_000_000_000)), text(R.id.tv_time).text.toString())
        assertEquals(View.VISIBLE, text(R.id.tv_time).visibility)
        // A button with empty text is hidden, and the time stays visible.
        assertEquals(View.GONE, text(R.id.tv_btn).visibility)
        holder.itemView.performClick()
        assertEquals("http://card", shadowOf(activity.application).nextStartedActivity.dataString)

        val withButton = HomeMsg().apply {
            mTitle = "T"; mPushTimeInSeconds = 1_700_000_000; mJumpUrl = "http://card"; mStatisticsContent = "s"
            mActionButton = HomeMsg.ActionButton().apply { mText = "Go"; mUrl = "http://go" }
        }
        holder.bind(HomeListApi.Item(5, withButton), 0)
        // With no extend value the tips line is gone, and a button with text replaces the time.
        assertEquals(View.GONE, text(R.id.msg_card_tips_view).visibility)
        assertEquals(View.GONE, text(R.id.tv_time).visibility)
        assertEquals("Go", text(R.id.tv_btn).text.toString())
        text(R.id.tv_btn).performClick()
        assertEquals("http://go", shadowOf(activity.application).nextStartedActivity.dataString)
        // Clicking the button records a tracking event whose attributes hold the page and the
        // message's statistics content.
        assertEquals(mapOf("page" to "home", "content" to "s"), Omega.getTrackedEvents().last().allAttrs)
    }

    @Test
    fun itemWithoutMessageIsRefusedWhileDebuggable() {
        val info = activity.application.applicationInfo
        // The debuggable flag is set on the live application info and cleared again in finally, so
        // it does not carry over into later tests.
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        try {
            assertTrue(DebugHelper.getInstance().isDebuggable)
            assertThrows(IllegalStateException::class.java) { holder.bind(HomeListApi.Item(9, "x"), 0) }
        } finally {
            info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        }
    }
}
