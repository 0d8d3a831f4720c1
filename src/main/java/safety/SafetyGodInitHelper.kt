/*
 * Starts the safety SDK with a task that reports the current position, plus the security host and
 * a style code, then registers a listener and a tip text. The listener opens URLs the SDK supplies
 * in the in-app web navigator, using the same context, and drops JSON results. The style value
 * also selects the camera-permission tip, which keeps the two in step.
 */
package safety

import android.content.Context
import com.didi.sdk.business.api.DidiLog
import com.didi.sdk.business.api.DidiWebNavigator
import com.didi.sdk.business.api.LocationHolder
import com.peltelin.driver.R
import safetyapi.DownloadListener
import safetyapi.DownloadTask
import safetysdk.SafetyGodSdk
import style.StyleConfig
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object SafetyGodInitHelper {
    private const val LOG_TAG = "SafetyGodInitHelper"
    private const val SECURITY_URL = "https://security.rideplatform.example"
    @JvmStatic
    fun init(context: Context) {
        // The SDK takes style 1 for the KF style and 4 otherwise.
        val style = if (StyleConfig.isKfStyle()) 1 else 4
        DidiLog.get().info(LOG_TAG, "style is:$style")
        SafetyGodSdk.start(context, object : DownloadTask {
            override fun getKey(): String {
                return ""
            }

            // Each call reads LocationHolder afresh, so coordinates are fetched on demand rather
            // than captured at start.
            override fun getLng(): Double {
                return LocationHolder.getLocation().longitude
            }

            override fun getLat(): Double {
                return LocationHolder.getLocation().latitude
            }

        }, SECURITY_URL, style)
        SafetyGodSdk.setListener(object : DownloadListener {
            override fun onUrl(url: String) {
                DidiWebNavigator.getInstance().openUrl(
                    context, url
                )
            }

            // Results are ignored.
            override fun onResult(jsonObject: JSONObject) {
            }
        })
        // Style 1 gets the KF tip; 4 gets the HH one.
        SafetyGodSdk.setTip(if (style == 1) context.getString(R.string.kf_camera_permission_tips_window_content) else context.getString(R.string.hh_camera_permission_tips_window_content))
    }
}
