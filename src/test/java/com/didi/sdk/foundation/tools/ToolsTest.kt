/*
 * Calls AppUtils' static helpers against the Robolectric Application and checks concrete results.
 * The areas covered are file sizes and directories, hex parsing and AES decryption, password
 * rules, rounding and URL checks, spans and density, and the dialog and APK-install flows. The
 * decryption test encrypts its own input with the JDK cipher, using the key's bytes and
 * AppUtils.AES_IV. This shows decryptHex is the exact inverse of AES/CBC/PKCS5Padding under that
 * IV.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.os.Looper
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The tools' static helpers, over the running Application. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @Test
    fun sizesAndFiles() {
        // 1536 bytes is 1536 / 1024 = 1.5 KB, shown with two decimals. Zero stays in bytes, as 0B.
        assertEquals("1.50KB", AppUtils.formatFileSize(1536))
        assertEquals("0B", AppUtils.formatFileSize(0))
        assertEquals("b.txt", AppUtils.getFileNameFromPath("/a/b.txt"))
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "x").path
        // The directory is created as a side effect, and the returned path ends with a separator.
        assertEquals(dir + File.separator, AppUtils.ensureDirectory(dir))
        assertTrue(File(dir).isDirectory)
    }

    @Test
    fun aesHexDecode() {
        // Each pair of hex digits is one byte. 0a is 10, and ff is 255, which is -1 as a signed
        // Java byte.
        assertArrayEquals(byteArrayOf(10, -1), AppUtils.hexStringToBytes("0aff"))
        val key = "0123456789abcdef"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(AppUtils.AES_IV.toByteArray()))
        // Encodes the ciphertext as two lowercase hex digits per byte, the form decryptHex reads.
        val hex = cipher.doFinal("hi".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals("hi", AppUtils.decryptHex(hex, key))
        assertNull(AppUtils.decryptHex("", key))
    }

    @Test
    fun passwordChecks() {
        assertTrue(AppUtils.isAllSameChar("aaaa"))
        assertFalse(AppUtils.isAllSameChar("aaab"))
        assertFalse(AppUtils.isAllSameChar(""))
        assertFalse(AppUtils.isNotWeakPassword("123456"))
    }

    @Test
    fun numbersAndUrls() {
        assertEquals(2.35, AppUtils.roundDouble(2.345, 2), 0.0)
        // The double nearest 1.005 lies just below it, so half-up rounding of that binary value
        // would give 1.0. Expecting 1.01 shows roundDouble rounds 1.005 as written, and 2.345 goes
        // to 2.35 the same way.
        assertEquals(1.01, AppUtils.roundDouble(1.005, 2), 0.0)
        // A space becomes + and & becomes %26, matching HTML form encoding.
        assertEquals("a+b%26c", AppUtils.urlEncode("a b&c"))
        assertFalse(AppUtils.isHttpUrl("ftp://x"))
        assertTrue(AppUtils.isHttpUrl("https://x.y/z"))
    }

    @Test
    fun uiHelpers() {
        val text = AppUtils.buildSpannableString("abc", 0, 1, Color.RED, 0f, true)
        assertEquals(1, text.getSpans(0, 3, ForegroundColorSpan::class.java).size)
        assertEquals(Typeface.BOLD, text.getSpans(0, 3, StyleSpan::class.java).single().style)
        // Robolectric's default density is 1, so 10 dp comes out as 10 px.
        assertEquals(10, AppUtils.dp2px(RuntimeEnvironment.getApplication(), 10f))
        assertNotNull(AppUtils.getNumberTypeface())
    }

    @Test
    fun dialogShowsOverTheGivenActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppUtils.showDialog(activity, "t", "m")
        // Idling runs any pending fragment transaction, after which the dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("hh_dialog"))
    }

    @Test
    fun apkIsHandedToTheInstallerThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        val apk = File(AppUtils.getUpgradeDir(), "a.apk").apply { writeText("x") }
        AppUtils.installApk(app, apk.path)
        var install: android.content.Intent? = null
        val end = System.currentTimeMillis() + 5000
        // The install activity may be started after installApk returns. The loop idles the main
        // looper and drains started activities for up to 5 seconds, keeping the first one that has
        // a MIME type.
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type != null }
        }
        // The data is a content URI under the package's fileprovider authority and its upgrade
        // path, not a file URI.
        assertEquals("content://${app.packageName}.fileprovider/upgrade/a.apk", install!!.data.toString())
    }
}
