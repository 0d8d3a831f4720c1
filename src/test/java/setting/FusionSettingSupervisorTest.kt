/*
 * Checks how FusionSettingSupervisor combines the engine-wide settings held on the FusionEngine
 * singleton with the settings passed to its own constructor, and how ResourceInterceptItem uses
 * the result. Tests replace the singleton's business and resource settings and set config toggles,
 * so the fields capture the original settings and tearDown puts them back and clears the toggles.
 * The two helper factories build settings objects whose answers are fixed by their arguments, so
 * each assertion traces back to one input.
 */
package setting

import android.content.Context
import android.net.Uri
import app.hybrid.intercept.Interceptor2
import app.hybrid2.RequestStats
import app.hybrid2.WebResourceRequest2
import app.hybridcore.RequestBody
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.apollo.sdk.Apollo
import db.InterceptResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ra.WebView2

/** The hybrid settings merged from the engine's and the business's, and the resource interception built on them. */
@RunWith(RobolectricTestRunner::class)
class FusionSettingSupervisorTest {
    private val engine = FusionEngine.getInstance()
    private val engineBusiness = engine.businessSetting
    private val engineResource = engine.resourceSetting

    @After
    fun tearDown() {
        engine.businessSetting = engineBusiness
        engine.resourceSetting = engineResource
        Apollo.clear()
    }

    /**
     * Business setting whose user-agent suffix and intercept answer come from the arguments; the
     * URL mapper returns null by default, and headers and performance reporting do nothing.
     */
    private fun business(ua: String?, intercept: Boolean, map: (String?) -> String? = { null }) = object : FusionBusinessSetting {
        override fun mapUrl(url: String?): String? = map(url)
        override fun getUserAgentSuffix(): String? = ua
        override fun shouldIntercept(context: Context?, url: String?) = intercept
        override fun getHeaders(): Map<String, String>? = null
        override fun reportPerformance(url: String?, performance: JSONObject?) {}
    }

    /**
     * Resource setting that accepts every URL and is never in debug mode. Its offline MIME types
     * are fixed at text/css, so the cache test can show those being kept out of the cache types.
     */
    private fun resource(cacheTypes: Set<String>, interceptor: Interceptor2?) = object : ResourceSetting {
        override fun isDebugMode() = false
        override fun getResourceInterceptor(): Interceptor2? = interceptor
        override fun shouldHandleUrl(view: WebView2?, url: String?) = true
        override fun getOfflineMimeTypes(): Set<String> = setOf("text/css")
        override fun getCacheMimeTypes(): Set<String> = cacheTypes
    }

    @Test
    fun userAgentAndInterceptionMergeEngineAndBusiness() {
        // The engine-wide setting says not to intercept and maps each URL by appending /m. The
        // supervisor's own setting intercepts and keeps the mapper at its null default.
        engine.businessSetting = business("A/1", false) { "$it/m" }
        val supervisor = FusionSettingSupervisor(null, business("B/2", true), null, null)
        // The expected value is the engine suffix first, then the supervisor's own, joined by one
        // space.
        assertEquals("A/1 B/2", supervisor.getUserAgent())
        assertTrue(supervisor.shouldIntercept(RuntimeEnvironment.getApplication(), "https://x"))
        // With no setting of its own, the supervisor is expected to fall back to the engine's
        // false answer.
        assertFalse(FusionSettingSupervisor(null, null, null, null)
            .shouldIntercept(RuntimeEnvironment.getApplication(), "https://x"))
        assertEquals("https://x/m", supervisor.resolveUrl("https://x"))
    }

    @Test
    fun hookUrlsComeFromTheConfigToggle() {
        // The toggle's whitelist_android parameter is a comma-separated host list; b.com is on it
        // and c.com is not.
        Apollo.setToggle("fusion_url_protocol_hook", true, mapOf("whitelist_android" to "a.com,b.com"))
        val supervisor = FusionSettingSupervisor(null, null, null, null)
        assertTrue(supervisor.isHookUrl("https://b.com/x"))
        assertFalse(supervisor.isHookUrl("https://c.com/x"))
        assertFalse(supervisor.isHookUrl(null))
        // With the toggles cleared, a supervisor built afterwards is expected to treat no URL as a
        // hook URL.
        Apollo.clear()
        assertFalse(FusionSettingSupervisor(null, null, null, null).isHookUrl("https://c.com/x"))
    }

    @Test
    fun cacheTypesAddTheSettingsOwnButNotOfflineOnesAndLeaveTheDefaultAlone() {
        // The resource setting adds x/y, and image/png is expected among the defaults without
        // being listed.
        val first = FusionSettingSupervisor(resource(setOf("x/y"), null), null, null, null)
        assertTrue(first.isCacheMimeType("x/y"))
        assertTrue(first.isCacheMimeType("image/png"))
        // text/css is left out because it is among the setting's offline types.
        assertFalse(first.isCacheMimeType("text/css"))
        // A second supervisor that was not given x/y must not report it, which shows that the
        // first added its types without changing a shared default set.
        val second = FusionSettingSupervisor(resource(emptySet(), null), null, null, null)
        assertFalse(second.isCacheMimeType("x/y"))
    }

    @Test
    fun resourceInterceptItemRunsTheSettingsInterceptors() {
        val answer = object : Interceptor2 {
            override fun intercept2(chain: Interceptor2.Chain) = InterceptResponse("text/html", "utf-8", ByteArray(1), 2)
        }
        // The interceptor is installed on the engine while the supervisor gets no resource
        // setting, so the interceptor can only reach the chain through the engine's setting.
        engine.resourceSetting = resource(emptySet(), answer)
        val supervisor = FusionSettingSupervisor(null, null, null, null)
        val request = object : WebResourceRequest2 {
            override fun getMethod() = "GET"
            override fun getUrl(): Uri? = Uri.parse("http://h/p.html")
            override fun isForMainFrame() = false
            override fun getRequestBody(): RequestBody? = null
            override fun isRedirect() = false
            override fun getValue(): Any? = null
            override fun getRequestHeaders(): Map<String, String>? = null
            override fun hasGesture() = false
            override fun getReferrer(): String? = null
            override fun getHeaders(): Map<String, String>? = null
            override fun getStats() = RequestStats()
        }
        // The type value 2 from the interceptor's answer is checked, which ties the returned
        // response to that interceptor.
        val response = ResourceInterceptItem(supervisor, FusionRuntimeInfo()).shouldInterceptRequest(null, request)
        assertEquals(2, (response as InterceptResponse).type)
        // The offline interceptor list is expected to hold exactly that one object.
        assertSame(answer, supervisor.getOfflineInterceptors().single())
    }
}
