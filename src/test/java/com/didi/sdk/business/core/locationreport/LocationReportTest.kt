/*
 * Robolectric tests for location reporting, run against an in-memory Room track database that
 * setup creates anew for each test. Setup also turns the report switch on; teardown goes offline,
 * stops collection and clears the current order task, so these singletons carry no state into the
 * next test. The tests drive the flow from outside: they go online through the online-state
 * service and advance the paused main looper so the reporting timer fires. They then read the
 * outcome through report listeners, row counts from the track DAO, the alarm manager shadow and
 * the queue of started services.
 */
package com.didi.sdk.business.core.locationreport

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.didi.sdk.business.api.BusinessConfigService
import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.api.FilterListener
import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener
import com.didi.sdk.business.core.locationreport.db.MapDataTypeConverter
import com.didi.sdk.business.core.locationreport.db.Track
import com.didi.sdk.business.core.locationreport.db.TrackDatabase
import com.didi.sdk.business.core.locationreport.db.TrackManager
import com.didi.sdk.business.core.locationreport.upload.UploadService
import ordercenter.OrderCenter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The location report: service facade, location stream timer, order filter, track store, upload alarm. */
@RunWith(RobolectricTestRunner::class)
class LocationReportTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun memoryDb() {
        // allowMainThreadQueries lets the tests call the DAO directly on the test thread, and a
        // new in-memory database per test means row counts start at zero.
        TrackManager.init(Room.inMemoryDatabaseBuilder(context, TrackDatabase::class.java).allowMainThreadQueries().build())
        // The switch is on by default; switchOffStopsTheFacade turns it off to test that path.
        ExperimentManager.getInstance().setToggle(BusinessConfigService.LOCATION_REPORT_SWITCH, true, emptyMap<String, Any>())
    }

    @After
    fun reset() {
        OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.createDefault())
        CollectLocationInfoManager.getInstance().stopReporting()
        // Clears the order that trackStore installs, so later tests see no current task.
        OrderCenter.getInstance().taskManager.currentTask = null
    }

    @Test
    fun goingOnlineStreamsLocationsIntoTheTrackTable() {
        val reported = CountDownLatch(1)
        val listener = object : IReportListener {
            override fun onReport() = reported.countDown()
        }
        val service = LocationReportBusinessService.getInstance()
        service.addListener(listener)
        // Adding the same listener twice must leave a single entry, so one report is not delivered
        // twice.
        service.addListener(listener)
        assertEquals(1, service.listeners.size)
        LocationService.getInstance().updateLocation(LocationService.LocationInfo(40.0, 116.0, "gps", 1L))
        OnlineStateBusinessService.getInstance().startOff()
        // Advancing the paused main looper by three seconds lets the reporting timer fire; the
        // ten-second latch wait allows for a report that arrives on another thread.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertTrue(reported.await(10, TimeUnit.SECONDS))
        service.removeListener(listener)
        // clear() returns the number of deleted rows, so a count of at least one shows that a
        // track was written.
        assertTrue(TrackManager.getDao().clear() >= 1)
    }

    @Test
    fun switchOffStopsTheFacade() {
        ExperimentManager.getInstance().setToggle(BusinessConfigService.LOCATION_REPORT_SWITCH, false, emptyMap<String, Any>())
        // With the switch off, startReporting writes no tracks, as the zero count from clear
        // shows.
        LocationReportBusinessService.getInstance().startReporting()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(0, TrackManager.getDao().clear())

        val reported = CountDownLatch(1)
        val listener = object : IReportListener {
            override fun onReport() = reported.countDown()
        }
        val service = LocationReportBusinessService.getInstance()
        service.addListener(listener)
        // The switch is on for start and off before stop; since no report may reach the listener
        // afterwards, stopReporting must halt collection even after a successful start.
        ExperimentManager.getInstance().setToggle(BusinessConfigService.LOCATION_REPORT_SWITCH, true, emptyMap<String, Any>())
        service.startReporting()
        ExperimentManager.getInstance().setToggle(BusinessConfigService.LOCATION_REPORT_SWITCH, false, emptyMap<String, Any>())
        service.stopReporting()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // The one-second wait timing out proves that no report arrived.
        assertFalse(reported.await(1, TimeUnit.SECONDS))
        service.removeListener(listener)
    }

    @Test
    fun collectInfoWhileOffline() {
        // This test never goes online, so 1 and 10000 are the values the offline build gives.
        val info = CollectLocationInfoManager.getInstance().buildCollectInfo()
        assertEquals(1, info.bizStatus)
        assertEquals(10000, info.state)
    }

    private fun order(id: String?) = object : BroadOrderI {
        override fun getOrderId() = id
    }

    @Test
    fun orderFilter() {
        val manager = FilterOrderManager()
        // With no filter listener a real order is kept (false), a null order counts as filtered
        // (true), and a null id has no report model.
        assertFalse(manager.filterOrder(order("o0")))
        assertNull(manager.getReportModel(null))
        assertTrue(manager.filterOrder(null))
        manager.addFilterListener(object : FilterListener {
            // A listener that matches every order, with type value 3, makes any order filtered and
            // records that type.
            override fun matches(order: BroadOrderI) = true
            override fun matches(order: FilterOrderI) = true
            override fun getType() = object : FilterListener.FilterType {
                override fun getValue() = 3
            }
            override fun getReportModel(): FilterReportModelI? = null
        })
        assertTrue(manager.filterOrder(order("o1")))
        // The type is recorded by order id and read back through BroadOrderBusinessService, so
        // that service sees what FilterOrderManager stored.
        assertEquals(3, BroadOrderBusinessService.getInstance().filteredType("o1"))
    }

    @Test
    fun trackStore() {
        val dao = TrackManager.getDao()
        // With three tracks for phone p, the limit caps the read at two rows and deleteUpTo(2)
        // removes two.
        repeat(3) { dao.insert(Track().apply { phone = "p" }) }
        assertEquals(2, dao.findByPhoneLimit("p", 2).size)
        assertEquals(2, dao.deleteUpTo(2))
        // The converter turns null into an empty array and an empty array back into null.
        assertArrayEquals(ByteArray(0), MapDataTypeConverter.toBytes(null))
        assertNull(MapDataTypeConverter.fromBytes(ByteArray(0)))
        assertNull(Track.LocationData.fromDidiLocation(null))
        // fromCurrentTask reads the order center's current task, which teardown resets; the
        // expected trackId is the task's second argument.
        OrderCenter.getInstance().taskManager.currentTask = ordertask.DownloadTask("o", "t", true, 4)
        val order = Track.OrderData.fromCurrentTask()
        assertEquals("t", order.trackId)
        assertEquals(1, order.carpool)
    }

    @Test
    fun uploadAlarmAndService() {
        AssistantReceiver.startAlarm()
        // single() requires startAlarm to schedule exactly one alarm; its repeat interval of
        // 300000 ms is five minutes.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(300000L, alarm.interval)
        AssistantReceiver.uploadCollectInfo(true)
        // Drains every started service from the shadow, because the queue can hold others, then
        // picks the one aimed at UploadService.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()
        val intent = started.single { it.component?.className == UploadService::class.java.name }
        assertEquals("HH_ACTION_UPLOAD_COLLECT_INFO", intent.action)
        // The true passed to uploadCollectInfo arrives as the force extra.
        assertTrue(intent.getBooleanExtra("force", false))
        assertEquals(0, AssistantReceiver.getTimePeriod(25, 30))
        assertEquals(3, AssistantReceiver.getTimePeriod(-100, -50))
    }
}
