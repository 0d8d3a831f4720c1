/*
 * Calls the car-status dialog callbacks and listeners directly, with null ids and responses, and
 * checks their effects through OnlineStateBusinessService, broadcasts, started intents and a
 * DialogController that counts dismissals. JUnit makes a new instance per test, so dismissed
 * starts at 0 in each.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Go-online/offline intercept callbacks, trip-end buttons and the status dialog button handlers. */
@RunWith(RobolectricTestRunner::class)
class CarStatusDialogsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private var dismissed = 0
    /**
     * Counts every dismiss from any listener given this controller.
     */
    private val dialog = DialogController { dismissed++ }

    private fun intercept(type: Int) = OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData().apply { this.type = type }

    /**
     * left_url and right_url are the pages the old dialogs open.
     */
    private fun statusData() = OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData().apply {
        left_url = "http://l"; right_url = "http://r"
    }

    /**
     * Pops the next started activity's URL; null when none was started.
     */
    private fun nextUrl(): String? = shadowOf(app).nextStartedActivity?.dataString

    @Test
    fun endOffInterceptGoesOfflineOnlyForType1() {
        val service = OnlineStateBusinessService.get()
        service.startOff()
        // Marked showing first so the callback clearing the flag can be seen.
        EndOffInterveneDialog.setShowing(true)
        // Type 2 only hides the dialog; the service stays online.
        EndOffInterceptCallback(intercept(2)).onRightButtonClick(null, null, null)
        assertTrue(service.isOnline())
        assertFalse(EndOffInterveneDialog.isShowing())
        // Type 1 takes the service offline.
        EndOffInterceptCallback(intercept(1)).onRightButtonClick(null, null, null)
        assertFalse(service.isOnline())
        // The start-off intercept's right button brings it back online.
        StartOffInterceptCallback().onRightButtonClick(null, null, null)
        assertTrue(service.isOnline())
    }

    @Test
    fun interceptDialogShowsOnTheTopActivity() {
        val model = com.didi.sdk.business.core.carstatus.api.model.InterceptModel().apply {
            original_data = com.didi.sdk.business.core.carstatus.api.model.InterceptModel.Data().apply { title = "Arrived?" }
        }
        val param = com.didi.sdk.business.core.carstatus.api.model.InterceptParam.Builder().build(model)
        // An activity must be on top for the intercept dialog to show.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(OnlineStateBusinessService.getInstance().showInterceptDialog(param))
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        // A model without original_data shows nothing and answers false.
        assertFalse(OnlineStateBusinessService.getInstance().showInterceptDialog(
            com.didi.sdk.business.core.carstatus.api.model.InterceptParam.Builder().build(
                com.didi.sdk.business.core.carstatus.api.model.InterceptModel())))
    }

    @Test
    fun tripEndButtonsBroadcast() {
        val got = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                got.add(intent.action!!)
            }
        }
        val filter = IntentFilter("action_finish_trip_end_page").apply { addAction("action_finish_trip_end_page_resume_countdown") }
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        // Three clicks yield only two broadcasts, finish then resume-countdown, so one of these
        // button and type pairs sends nothing.
        InterceptViewCallback().onButtonClick(2, 4, null)
        InterceptViewCallback().onButtonClick(2, 0, null)
        InterceptViewCallback().onButtonClick(1, 0, null)
        // Broadcasts reach the receiver only once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("action_finish_trip_end_page", "action_finish_trip_end_page_resume_countdown"), got)
    }

    @Test
    fun oldDialogsOpenTheirUrlAndDismiss() {
        // confirm opens left_url and cancel right_url, each dismissing once.
        OldShowDialogListener(statusData(), dialog, app).confirm()
        assertEquals("http://l", nextUrl())
        OldShowDialogListener(statusData(), dialog, app).cancel()
        assertEquals("http://r", nextUrl())
        // With true, confirm opens right_url; three dismisses so far give 3.
        OldInfoDialogListener(true, statusData(), app, dialog).confirm()
        assertEquals("http://r", nextUrl())
        assertEquals(3, dismissed)
    }

    @Test
    fun systemInterceptDialogs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        val callback = object : DialogServiceProvider.DialogCallback<Any> {
            override fun onLeftButtonClick(dialogOrderId: String?, response: Any?, key: String?) { clicks.add("left") }
            override fun onRightButtonClick(dialogOrderId: String?, response: Any?, key: String?) { clicks.add("right") }
        }
        // A button carrying only a URL.
        val button = DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setUrl("http://u").build()
        val single = SystemInterceptDialogListener(button, callback, activity, dialog)
        // cancel on the single-button listener neither dismisses nor opens anything.
        single.cancel()
        assertEquals(0, dismissed)
        // confirm opens the button URL from the activity.
        single.confirm()
        assertEquals("http://u", shadowOf(activity).nextStartedActivity.dataString)
        // The alert's cancel starts nothing; it and the earlier confirm each dismiss once, 0 + 1 +
        // 1 = 2, and between them one right click reaches the callback.
        SystemInterceptAlertListener(button, callback, activity, dialog, null).cancel()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("right"), clicks)
        assertEquals(2, dismissed)
    }
}
