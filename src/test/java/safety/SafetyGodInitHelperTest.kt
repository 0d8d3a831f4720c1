/*
 * Nothing is set up in the test, so the style, page address and camera-permission tip read back
 * from SafetyGodSdk come from the application's start under Robolectric. The test also checks that
 * the SDK's task follows LocationService updates and that its registered listener starts an
 * activity for a page address.
 */
package safety

import android.net.Uri
import com.didi.sdk.business.api.LocationService
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import safetysdk.SafetyGodSdk

/** The start hands the safety SDK the kf style, the live position and a listener that opens its pages. */
@RunWith(RobolectricTestRunner::class)
class SafetyGodInitHelperTest {

    @Test
    fun startSetsUpTheSafetySdk() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(1, SafetyGodSdk.getStyle())
        assertEquals("https://security.rideplatform.example", SafetyGodSdk.getUrl())
        assertEquals(app.getString(R.string.kf_camera_permission_tips_window_content), SafetyGodSdk.getTip())

        LocationService.getInstance().updateLocation(LocationService.LocationInfo(30.5, 114.3, "gps", 0))
        assertEquals(30.5, SafetyGodSdk.getTask().lat, 0.0)
        assertEquals(114.3, SafetyGodSdk.getTask().lng, 0.0)

        SafetyGodSdk.getListener().onUrl("https://page.example/p")
        // shadowOf(app) records the started intent instead of launching it, and its data must be
        // the exact page address.
        assertEquals(Uri.parse("https://page.example/p"), shadowOf(app).nextStartedActivity.data)
    }
}
