/*
 * A text view that, on every press, records the raw screen position and the time as a
 * BroadOrderCheatModel tied to the current order id.
 */
package ek

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel

/**
 * The grab button of an order card. It remembers where and when it was last pressed, for the
 * order it shows; cheatModel hands that on with the grab.
 */
class GrabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var orderId: String? = null
        private set

    var cheatModel: BroadOrderCheatModel? = null
        private set

    fun setOrderId(id: String?) {
        // A different id drops the press recorded for the old order, so it is never handed on with
        // the new one; the same id keeps it.
        if (id != orderId) cheatModel = null
        orderId = id
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is recorded, and every event still reaches the normal handling so
            // clicks keep working.
            cheatModel = BroadOrderCheatModel(event.rawX, event.rawY, System.currentTimeMillis())
        }
        return super.onTouchEvent(event)
    }
}
