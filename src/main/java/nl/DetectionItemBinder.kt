/*
 * Binds each DetectionItem as a list row: binding records an exposure stat and fills the title,
 * formatted time and action text. A tap on the action, unless rejected as a fast repeat, registers
 * an activity lifecycle callback and records a click stat. The position is handed to the
 * constructor callback, with a success toast, only once some activity next resumes.
 */
package nl

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.ClickUtil
import com.didi.sdk.tools.utils.TextUtil
import dl.DetectionCard.DetectionItem
import el.RalbeRaItemBinding
import fl.StatTracker
import me.drakeet.multitype.ItemViewBinder
import ug.ActivityCallbacks
import ug.ActivityManager

class DetectionItemBinder(val callback: (position: Int) -> Unit)
    : ItemViewBinder<DetectionItem, DetectionItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(RalbeRaItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DetectionItem) {
        StatTracker.expose(0, item.type)

        holder.binding.apply {
            title.text = item.title
            time.text = TextUtil.formatTime(item.time,
                BusinessApi.getInstance().getContext())
            action.text = item.tip?.text
            action.setOnClickListener {
                onItemClick(holder, item, it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: DetectionItem,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
    }

    private fun onItemClick(
        holder: ViewHolder,
        item: DetectionItem,
        view: View
    ) {
        if (!ClickUtil.isFastClick()) {
            // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) if
            // the holder is no longer bound.
            notifyCallback(holder.adapterPosition)
            // A null tip is reported as an empty string.
            StatTracker.report(0, item.type, item.tip?.text ?: "")
        }
    }

    private fun notifyCallback(position: Int) {
        ActivityManager.instance().register(object : ActivityCallbacks.Callback {
            private var fired = false

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
                // The fired flag lets only the first resume after this click toast and invoke the
                // callback; later resumes return here.
                if (fired) return
                fired = true
                ToastUtil.show(R.string.hh_state_detection_new_state_detect_message_notify_success)
                callback(position)
            }
        })
    }

    class ViewHolder(val binding: RalbeRaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
