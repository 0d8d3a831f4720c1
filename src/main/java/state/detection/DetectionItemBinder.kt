/*
 * Binds detection card items into list rows: each bind fills the title and subtitle, styles a
 * visible button and records a show event. Pressing the button shows a helper with the application
 * context, then records a click with the item id and button text.
 */
package state.detection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ServiceLocator
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ToolUtils
import dl.DetectionCard
import el.DetectionItemBinding
import fl.DetectionTracker
import me.drakeet.multitype.ItemViewBinder

class DetectionItemBinder : ItemViewBinder<DetectionCard.Item, DetectionItemBinder.ViewHolder>() {

    class ViewHolder(val binding: DetectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DetectionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DetectionCard.Item) {
        // Fires on every bind, so a row scrolled back into view is counted again.
        DetectionTracker.trackShow(1, item.id)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            // Button state is reset on each bind because view holders are reused between items.
            button.visibility = View.VISIBLE
            button.setTextColor(button.resources.getColor(R.color.white))
            button.text = item.button?.text
            button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            button.setOnClickListener { onItemClick(item, it) }
        }
    }

    private companion object {
        fun onItemClick(item: DetectionCard.Item, view: View) {
            ToolUtils.helper.show(ServiceLocator.get().appContext, null)
            // Missing button text is tracked as an empty string.
            DetectionTracker.trackClick(1, item.id, item.button?.text ?: "")
        }
    }
}
