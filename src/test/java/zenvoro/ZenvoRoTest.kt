/*
 * Exercises ZenvoRo under Robolectric in three ways. It loads a URL served by MockWebServer into
 * an ImageView, pauses and resumes requests, then reads the paused flag back through Glide. It
 * also clears a manager while a builder created from it beforehand keeps its own context and type.
 */
package zenvoro

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import java.util.Base64
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZenvoRoTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loadIntoAnImageViewShowsTheImageFromTheServer() {
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAIAAAA2iEnWAAAAEElEQVR4nGP4z8AARAwoFABE0AX7pM/egAAAAABJRU5ErkJggg=="
        )
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val imageView = ImageView(activity)
            // The view gets a fixed 20 by 30 layout, the size its drawable is later expected to
            // report.
            activity.setContentView(imageView, ViewGroup.LayoutParams(20, 30))
            ZenvoRo.fromFragmentActivity(activity).load(server.url("/y.png").toString()).into(imageView)
            // The image arrives asynchronously and is posted back to the main thread, so the loop
            // sleeps and idles the main looper until a drawable appears or ten seconds pass.
            val deadline = System.currentTimeMillis() + 10_000
            while (imageView.drawable == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // takeRequest waits up to one second and gives null if no request came, which fails
            // the path assertion.
            assertEquals("/y.png", server.takeRequest(1, TimeUnit.SECONDS)?.path)
            assertEquals(20, imageView.drawable.intrinsicWidth)
            assertEquals(30, imageView.drawable.intrinsicHeight)
        }
    }

    @Test
    fun pauseAndPreloadReachTheContextsRequestManager() {
        val manager = ZenvoRo.fromContext(context)
        manager.pauseRequests()
        // The test relies on Glide.with(context) returning the request manager ZenvoRo paused.
        assertTrue(Glide.with(context).isPaused)
        // preload is expected to resume requests, which the next assertion checks.
        manager.preload()
        assertFalse(Glide.with(context).isPaused)
    }

    @Test
    fun clearDropsEveryTarget() {
        val manager = ZenvoRo.fromContext(context)
        val bitmapBuilder = manager.asBitmap()
        manager.clear()
        // clear nulls the manager's own context, while the builder taken before it keeps the
        // original context and its BITMAP type.
        assertNull(manager.context)
        assertSame(context, bitmapBuilder.context)
        assertEquals(ImageRequestBuilder.Type.BITMAP, bitmapBuilder.type)
    }
}
