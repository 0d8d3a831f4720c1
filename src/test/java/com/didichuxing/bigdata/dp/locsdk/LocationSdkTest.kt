/*
 * Tests the location SDK under Robolectric, with each test starting from a new manager singleton,
 * no stored last location and re-read permissions. The tests cover listener registration and its
 * error codes, a simulated GPS fix travelling from the system location service to a listener, the
 * system-location cache's filtering and trimming, the validated-network check, and a set of
 * conversions in Utils. Work that the SDK posts to the main looper runs only when a test calls
 * idle or idleFor. An assertion made before that sees only what the call did synchronously.
 */
package com.didichuxing.bigdata.dp.locsdk

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The location manager's listeners and state codes, a system fix reaching a listener, the jump filter, the network check and the helpers. */
@RunWith(RobolectricTestRunner::class)
class LocationSdkTest {

    /**
     * The Robolectric application is the context for every manager and system service that these
     * tests fetch.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Recorder keeps every fix and every error code in arrival order, so tests can assert on whole
     * lists; status updates are dropped.
     */
    private class Recorder : DIDILocationListener {
        val locations = mutableListOf<DIDILocation>()
        val errors = mutableListOf<Int>()
        override fun onLocationChanged(location: DIDILocation) { locations.add(location) }
        override fun onLocationError(errCode: Int, errInfo: ErrInfo) { errors.add(errCode) }
        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
    }

    @Before
    fun freshManager() {
        // Drops the previous test's manager, so registrations and module keys from earlier tests
        // are not seen here.
        DIDILocationManagerImpl.instance = null
        // Clears a fix that an earlier test may have stored, so only fixes simulated in this test
        // can reach a listener.
        LocationStorage.getInstance().setLastLocation(null)
        // Permission state is read again, so a grant made in an earlier test is not still assumed.
        PermissionSwitchUtils.getInstance().refreshPermissionState()
    }

    /**
     * Runs every task already due on the paused main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the main looper's clock forward by d and runs the tasks that fall due; SystemClock
     * advances with it.
     */
    private fun idleFor(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /**
     * The fix is a GPS Location with 5 m accuracy and the given wall time, stamped with the
     * current elapsed realtime.
     */
    private fun fix(lat: Double, lng: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; this.time = time
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun listenersNeedAModuleKeyAndKeysChain() {
        val manager = DIDILocationManagerImpl.getInstance(app)
        assertEquals("4.0.2.81-client", manager.version)
        val l = Recorder()
        // Without location permission the call returns -1 at once. Error 202 reaches the listener
        // only after the main looper runs, which is why the list is still empty on the next line.
        assertEquals(-1, manager.requestLocationUpdates(l, DIDILocationUpdateOption()))
        assertTrue(l.errors.isEmpty())
        idle()
        assertEquals(listOf(202), l.errors)

        // with permission no error ends the first registration before the second comes
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Each registration adds its module key: after keys a and b the option holds a|b, joined
        // in the order the keys were registered.
        manager.registerLocationListener(Recorder(), "a")
        manager.registerLocationListener(Recorder(), "b")
        idle()
        assertEquals("a|b", manager.locateOption.moduleKey)
    }

    @Test
    fun stateCodeAndASystemFixReachingTheListener() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The gyroscope and the disabled location setting are both in place before getInstance
        // builds the manager, and stateCode then reads 0x40.
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)
        val manager = DIDILocationManagerImpl.getInstance(app)
        assertEquals(0x40, manager.stateCode)

        // Location is switched back on before registering, and registration then returns 0.
        shadowOf(locationManager).setLocationEnabled(true)
        val l = Recorder()
        assertEquals(0, manager.registerLocationListener(l, "order"))
        // The first idle runs the work that registration queued, before any fix exists. The second
        // idle delivers the simulated fix, and the Recorder must then hold exactly one location.
        idle()
        shadowOf(locationManager).simulateLocation(fix(30.5, 114.3, System.currentTimeMillis()))
        idle()
        assertEquals(30.5, l.locations.single().latitude, 1e-9)
    }

    @Test
    fun jumpFilterKeepsNearFixesAndSetsJumpsAside() {
        // The cache is a process-wide singleton, so it is emptied here and emptied again in
        // finally, together with restoring its accuracy limit.
        val cache = DIDISystemLocationMultiCache.getInstance()
        cache.clearCache()
        val minAccuracy = cache.params.minAccuracy
        cache.params.minAccuracy = 0f
        try {
            val now = System.currentTimeMillis()
            cache.addLocation(fix(30.0, 114.0, now))
            // 0.00003° of latitude is about 3.3 m, one second after the first fix. This near fix
            // replaces the first instead of being added: the size stays 1 and the last entry is
            // the new one.
            cache.addLocation(fix(30.00003, 114.0, now + 1000))
            assertEquals(1, cache.locations.size)
            assertEquals(30.00003, cache.locations.last.latitude, 1e-9)
            // 30.1 lies about 11 km from the previous fix, one second later. The list keeps its
            // single entry, and the jump goes to recentLocations.
            cache.addLocation(fix(30.1, 114.0, now + 2000))
            assertEquals(1, cache.locations.size)
            assertEquals(30.1, cache.recentLocations.last.latitude, 1e-9)
            cache.addLocation(fix(91.0, 114.0, now + 3000))
            // After four additions, including the out-of-range latitude 91, the raw copy holds
            // three entries.
            assertEquals(3, cache.copyRawLocations().size)

            // the age limit is in seconds: a fix half a second old stays
            idleFor(Duration.ofMillis(500))
            cache.trimLocations(cache.locations, 10, 1)
            assertEquals(1, cache.locations.size)
        } finally {
            // Runs even when an assertion fails, so the shared cache's setting and contents never
            // carry into other tests.
            cache.params.minAccuracy = minAccuracy
            cache.clearCache()
        }
    }

    @Test
    fun activeNetworkMustBeValidated() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The same caps object is changed after it is handed to the shadow, and the second check
        // sees the added capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        // A network that has only the internet capability fails the check; it passes once the
        // validated capability is added too.
        assertFalse(DNetWorkUtils.getInstance().checkActiveNetwork(app))
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertTrue(DNetWorkUtils.getInstance().checkActiveNetwork(app))
    }

    @Test
    fun helpers() {
        assertEquals(-13, Utils.transformCode(50))
        // A delta of 0 means the result is exactly 0.1, while widening 0.1f directly gives
        // 0.10000000149011612.
        assertEquals(0.1, Utils.floatToDouble(0.1f), 0.0)
        // Latitude 91 is outside the ±90 range, so the location is rejected.
        assertFalse(Utils.isValidLocation(fix(91.0, 0.0, 0)))
        val loc = fix(1.0, 1.0, 0)
        // The NTP flag is written onto the Location object and read back from it.
        Utils.setUseNtpTimestamp(loc, true)
        assertTrue(Utils.getUseNtpTimestamp(loc))
        Utils.saveAppVersion(app, "1.2")
        assertEquals("1.2", Utils.getSavedAppVersion(app))

        // parseMccMnc keeps its result in mccMncCache, so the cache is emptied before each parse
        // to make it read the operator again.
        Utils.mccMncCache = null
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
        shadowOf(telephony).setNetworkOperator("46000")
        // The five-digit operator 46000 splits into its first three digits, 460, and the rest, 00.
        assertArrayEquals(arrayOf("460", "00"), Utils.parseMccMnc(app))
        shadowOf(telephony).setNetworkOperator("abc")
        Utils.mccMncCache = null
        // An operator string that isn't digits falls back to 0 and 0.
        assertArrayEquals(arrayOf("0", "0"), Utils.parseMccMnc(app))

        // The confidences are 1, 3 and 3. The tie goes to the first of the equal maxima, so the
        // element at index 1 is returned, not the one at index 2.
        val picks = listOf(1, 3, 3).map { c -> LocData().apply { confidence = c.toDouble() } }
        assertSame(picks[1], Utils.getMaxConfidenceLoc(picks))
    }
}
