/*
 * Checks the Kotlin extensions and static helpers under Robolectric. The areas are color alpha and
 * hex, dates, file and stream IO, posting to and cancelling on the main looper, and spans. They
 * also include format and parse helpers that return null, resource access through the app context,
 * and executor wrappers. The nested Files provider lets IOUtil.getFilePath be tested on a content
 * URI by answering a fixed row whose _data column holds the path.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import com.didi.sdk.the_one_executors.negativeIntToDefault
import com.didi.sdk.the_one_executors.toCallFromFunction
import com.didi.sdk.the_one_executors.toJob
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.format
import com.didi.sdk.tools.utils.ktx.parseColorOrDefault
import com.didi.sdk.tools.utils.ktx.pxFloat
import com.didi.sdk.tools.utils.ktx.string
import com.didi.sdk.tools.utils.ktx.toHexColor
import com.didi.sdk.tools.utils.ktx.toIntOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/** Colors, dates, files, main-thread posts, spans and the resource and string extensions. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun colorAlpha() {
        // 255 × 0.5 = 127.5 becomes 0x7F, that is 127, so the fraction scales the full alpha and
        // the remainder is dropped.
        assertEquals(0x7F112233, ColorUtils.colorWithAlphaFraction(0xFF112233.toInt(), 0.5f))
        // An alpha of 300 comes out as 0xFF, so values past 255 are held at 255.
        assertEquals(0xFF112233.toInt(), ColorUtils.colorWithAlpha(0x00112233, 300))
        assertEquals("#FF112233", 0xFF112233.toInt().toHexColor())
    }

    @Test
    fun dates() {
        // 3,725,000 ms is 3,725 s, or 62 min 5 s. Only the minutes within the hour show, giving
        // 02:05.
        assertEquals("02:05", DateUtils.formatMinuteSecond(3_725_000))
        assertEquals("", DateUtils.formatTime(0, null))
        assertTrue(DateUtils.isSameDay(0, 3_600_000))
    }

    @Test
    fun files() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "t.txt").path
        // The file is written with a leading space and a trailing newline, and readTextFile
        // returns "hi", so the text comes back trimmed.
        assertTrue(IOUtil.File2.writeBytesToPath(" hi\n".toByteArray(), file))
        assertEquals("hi", IOUtil.readTextFile(file))
        // copy returns the number of bytes moved, here the ten zero bytes.
        assertEquals(10, IOUtil.copy(ByteArrayInputStream(ByteArray(10)), ByteArrayOutputStream()))
        // A file URI maps straight to its path part.
        assertEquals("/x/y", IOUtil.getFilePath(RuntimeEnvironment.getApplication(), Uri.parse("file:///x/y")))
    }

    @Test
    fun postToMainRunsOnIdle() {
        var ran = false
        Runnable { ran = true }.postToMain()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)
        // A null Runnable posts nothing and returns null.
        assertNull((null as Runnable?).postToMain())
        var lambdaRan = false
        val task: () -> Unit = { lambdaRan = true }
        task.postToMain(10)
        // task is held in one val, so the same function object goes to postToMain and
        // removeMainCallbacks. After 50 ms of looper time, past the 10 ms delay, it still has not
        // run.
        task.removeMainCallbacks()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertFalse(lambdaRan)
    }

    @Test
    fun spansAndStrings() {
        assertEquals(1, SpannableString("abc").applyBold(0, 1).getSpans(0, 3, StyleSpan::class.java).size)
        assertEquals("1-a", "%d-%s".format(1, "a"))
        // A format that cannot take its argument returns null instead of throwing. toIntOrNull
        // likewise gives null for text that is not a number.
        assertNull("%d".format("x"))
        assertNull("x".toIntOrNull())
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun resourceHelpersReadTheStartedApp() {
        assertSame(RuntimeEnvironment.getApplication(), appContext)
        // #zz does not parse as a color, so the given default 7 comes back.
        assertEquals(7, "#zz".parseColorOrDefault(7))
        // Under the xxhdpi qualifier the density is 3, so 2.pxFloat is 2 × 3 = 6.0f.
        assertEquals(6.0f, 2.pxFloat, 0f)
        // Resource id 0 gives the empty string rather than an exception, both here and through
        // getString2 inside the ExtFunctionUtil scope.
        assertEquals("", 0.string)
        with(ExtFunctionUtil()) {
            assertEquals(Color.RED, "#FF0000".parseColorOrDefault())
            assertEquals("", 0.getString2())
        }
    }

    @Test
    fun executorHelpersWrapJobsAndDefaultNegatives() {
        assertEquals(4, (-1).negativeIntToDefault(4))
        // Only negative values are replaced by the default, so 0 stays 0.
        assertEquals(0, 0.negativeIntToDefault(4))
        var ran = false
        Runnable { ran = true }.toJob().execute()
        assertTrue(ran)
        // The wrapped lambda's value is what execute returns.
        assertEquals("v", { "v" }.toCallFromFunction().execute())
    }

    /** Answers one row; without a projection its columns come in its own order. */
    class Files : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            android.database.MatrixCursor(projection ?: arrayOf("_id", "_display_name", "_data")).apply {
                // Values follow the order of the requested columns, so a projection of just _data
                // gives a one-column row holding /sd/y.jpg. A name outside the map gives null.
                addRow((projection ?: arrayOf("_id", "_display_name", "_data")).map { mapOf("_id" to 1, "_display_name" to "y.jpg", "_data" to "/sd/y.jpg")[it] })
            }
        /**
         * The other operations change nothing and answer null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun contentUriGivesTheDataColumn() {
        // Registers the provider under the authority files.test, which the content URI below
        // names.
        org.robolectric.Robolectric.setupContentProvider(Files::class.java, "files.test")
        assertEquals("/sd/y.jpg", IOUtil.getFilePath(RuntimeEnvironment.getApplication(), Uri.parse("content://files.test/1")))
    }
}
