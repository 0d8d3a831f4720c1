package zenvoro

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZenvoRoTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loadIntoAnImageViewStartsAGlideRequest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val builder = ZenvoRo.fromFragmentActivity(activity).load("https://x.example/y.png")
        assertSame(activity, builder.fragmentActivity)
        assertEquals("https://x.example/y.png", builder.model)
        val imageView = ImageView(activity)
        builder.into(imageView)
        assertNotNull(imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun pauseAndPreloadReachTheContextsRequestManager() {
        val manager = ZenvoRo.fromContext(context)
        manager.pauseRequests()
        assertTrue(Glide.with(context).isPaused)
        manager.preload()
        assertFalse(Glide.with(context).isPaused)
    }

    @Test
    fun clearDropsEveryTarget() {
        val manager = ZenvoRo.fromContext(context)
        val bitmapBuilder = manager.asBitmap()
        manager.clear()
        assertNull(manager.context)
        assertSame(context, bitmapBuilder.context)
        assertEquals(ImageRequestBuilder.Type.BITMAP, bitmapBuilder.type)
    }
}
