/*
 * Tests the static ThirdPartyLoginManager registry using a minimal Provider whose name and enabled
 * flag are fixed at construction. It also tests how ThirdTrackUtil reports to a track listener.
 * Because both the registry and the listener are static, tearDown removes every provider and
 * clears the listener after each test.
 */
package com.didi.thirdpartylogin.base

import android.app.Activity
import android.content.Intent
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The login-provider registry, its one-shot result and its track reports. */
class ThirdPartyLoginTest {

    private class Provider(private val name: String, private val enabled: Boolean) : AbsThirdPartyLoginBase("app") {
        override fun getSdkName() = name
        override fun getProviderName() = name
        override fun login(activity: Activity?, listener: ThirdPartyLoginListener?) {}
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        override fun isEnabled() = enabled
    }

    @After
    fun tearDown() {
        // toList copies the providers first, so removeLogin never changes the collection being
        // iterated. The null-safe calls cover a registry that returns null.
        ThirdPartyLoginManager.getLoginProviders()?.toList()?.forEach { ThirdPartyLoginManager.removeLogin(it) }
        ThirdPartyLoginManager.setTrackListener(null)
    }

    @Test
    fun registryFindsEnabledAndDeliversResultOnce() {
        val wx = Provider("wx", true)
        val off = Provider("qq", false)
        ThirdPartyLoginManager.addLogin(wx)
        ThirdPartyLoginManager.addLogin(off)
        assertSame(wx, ThirdPartyLoginManager.findEnabledProvider("wx"))

        val tokens = mutableListOf<String>()
        wx.listener = object : ThirdPartyLoginListener {
            override fun onResult(resp: ThirdPartyLoginResp?) {}
            override fun onTokenSuccess(code: String, channelUuid: String) { tokens.add("$code/$channelUuid") }
            override fun onFailure(exception: Exception?) { tokens.add("fail") }
        }
        wx.handleSuccess("c", "o")
        // Only the first success reaches the listener. The later success and the failure are
        // dropped, so the listener hears exactly one outcome, c/o.
        wx.handleSuccess("c2", "o2")
        wx.handleFailure(null)
        assertEquals(listOf("c/o"), tokens)

        // Removing disabled providers drops qq and leaves only wx.
        ThirdPartyLoginManager.removeDisabledProviders()
        assertEquals(listOf(wx), ThirdPartyLoginManager.getLoginProviders())
    }

    @Test
    fun trackSendsEventThenTrackOffTheCallersThread() {
        val seen = LinkedBlockingQueue<String>()
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun onTrack(provider: AbsThirdPartyLoginBase, eventName: String, param: Map<String, Any>) {
                seen.add("track $eventName $param")
            }
            override fun onEvent(provider: AbsThirdPartyLoginBase, eventId: String, label: String?, param: Map<String, Any>) {
                seen.add("event $eventId $label $param")
            }
            override fun onError(msg: String, provider: AbsThirdPartyLoginBase) {}
        })
        // A null value given to put is dropped, so both reports carry only k=1.
        ThirdTrackUtil("ev", "click").put("k", 1).put("n", null).track(Provider("wx", true))
        // A null provider sends nothing, as the empty final poll shows.
        ThirdTrackUtil("ev2").track(null)

        // The event, with its label click, arrives before the track. The timed polls allow for
        // delivery on another thread.
        assertEquals("event ev click {k=1}", seen.poll(5, TimeUnit.SECONDS))
        assertEquals("track ev {k=1}", seen.poll(5, TimeUnit.SECONDS))
        assertNull(seen.poll(200, TimeUnit.MILLISECONDS))
    }
}
