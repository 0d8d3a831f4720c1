/*
 * Drives ObmeZoAdapter by hand. It creates view holders in a bare FrameLayout, binds them, and
 * checks each title's text and colour against the item's selected field. It then clicks to move
 * the selection and checks the single tracked event. Robolectric supplies the context and the view
 * machinery.
 */
package obmezo

import android.graphics.Color
import android.widget.FrameLayout
import com.didi.sdk.business.core.modesettings.model.RealItems
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The destination-level list: the selected level is drawn in white, and a tap moves the selection and reports it. */
@RunWith(RobolectricTestRunner::class)
class ObmeZoAdapterTest {

    @Test
    fun tapSelectsOneLevelAndReportsIt() {
        val context = RuntimeEnvironment.getApplication()
        // The last constructor argument is the initial selected flag: a starts selected and is
        // drawn white, while b is not selected and is drawn black.
        val a = RealItems.IsDirect("A", "a", 1)
        val b = RealItems.IsDirect("B", "b", 0)
        val adapter = ObmeZoAdapter(context, arrayListOf(a, b))
        assertEquals(2, adapter.itemCount)
        val parent = FrameLayout(context)
        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals("A", first.levelTitle.text.toString())
        assertEquals(Color.WHITE, first.levelTitle.currentTextColor)
        val second = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(0xFF000000.toInt(), second.levelTitle.currentTextColor)

        Omega.clearTrackedEvents()
        second.itemView.performClick()
        assertEquals(listOf(0, 1), listOf(a.selected, b.selected))
        // After two clicks on b only one event is tracked, and it carries b's title as level.
        second.itemView.performClick()
        val sent = Omega.getTrackedEvents()
        assertEquals(1, sent.size)
        assertEquals(mapOf("level" to "B"), sent[0].allAttrs)
    }
}
