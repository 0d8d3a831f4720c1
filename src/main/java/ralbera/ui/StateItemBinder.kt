/*
 * Fills RecyclerView rows of a multitype list with detection card items: title, subtitle and an
 * optional action button, logging a show event on each bind. Tapping the button opens the action
 * URL through the web navigator and then logs a click with the item type and button text.
 */
package ralbera.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.statedetection.R
import dl.DetectionCard
import el.DetectionItemBinding
import fl.DetectionTracker
import me.drakeet.multitype.ItemViewBinder

class StateItemBinder(
    private val mContext: Context
) : ItemViewBinder<DetectionCard.Item, StateItemBinder.ViewHolder>() {

    class ViewHolder(val binding: DetectionItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DetectionItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DetectionCard.Item) {
        // Runs on every bind, so a recycled row scrolled back into view is logged again.
        DetectionTracker.trackShow(1, item.type)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            // The button shows only for non-empty action text; GONE otherwise so it takes no
            // space.
            if (!TextUtils.isEmpty(item.action?.text)) {
                actionButton.visibility = View.VISIBLE
                actionButton.apply {
                    setTextColor(resources.getColor(R.color.white))
                    text = item.action?.text ?: null
                    setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                    setOnClickListener { onActionClicked(item) }
                }
            } else {
                actionButton.visibility = View.GONE
            }
        }
    }

    private fun onActionClicked(item: DetectionCard.Item) {
        // Without a URL, navigation is skipped but the click is still logged.
        item.action?.url?.let {
            WebNavigator.instance().openUrl(mContext, it)
        }
        val type = item.type
        val content = item.action?.text ?: ""
        DetectionTracker.trackClick(1, type, content)
    }
}
