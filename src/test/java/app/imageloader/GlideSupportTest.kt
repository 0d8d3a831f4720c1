/*
 * Checks that the Glide helpers hand out no request manager for a view never attached to a window,
 * nor for an activity after finish.
 */
package app.imageloader

import android.app.Activity
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Glide managers are not handed out for detached views or finished activities. */
@RunWith(RobolectricTestRunner::class)
class GlideSupportTest {
    @Test
    fun noManagerForDetachedViewOrFinishedActivity() {
        assertNull(GlideSupport.getManagerFromView(View(RuntimeEnvironment.getApplication())))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity stays created and is only marked finishing when the helper is asked.
        activity.finish()
        assertNull(GlideSupport.getManagerFromContext(activity))
    }
}
