/*
 * Shows destination levels in a RecyclerView and keeps one of them marked as selected through each
 * item's own selected flag. onBindViewHolder styles a selected item with a rounded gradient built
 * by applyGradient from the ColorConfig start and end colors and white text. Other items get a
 * drawable background and dark text. The click listener set at bind time calls onItemClick, which
 * changes the flags in the shared list and then redraws every row.
 */
package obmezo

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ColorConfig
import com.didi.sdk.business.core.modesettings.ModeSettingsTracker
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.RealItems

/**
 * 目的地级别适配器
 *
 * 该适配器用于展示不同的目的地级别，并处理用户的选择逻辑。
 * 当用户选择某个级别时，该级别卡片将使用配置的渐变色背景显示，
 * 其他未选中的卡片则使用默认背景。
 * 
 * 使用方法：
 * val adapter = ObmeZoAdapter(context, dataList)
 * recyclerView.adapter = adapter
 *
 * @param context 上下文对象，用于加载资源
 * @param list 数据项列表，包含每个目的地级别的标题、描述和选中状态
 */
class ObmeZoAdapter(
    private val context: Context,
    private val list: ArrayList<RealItems.IsDirect>,
) : RecyclerView.Adapter<ObmeZoAdapter.LevelViewHolder>(){

    companion object{
        /**
         * Radius in dp used for all four corners. It is turned into pixels at bind time, so at
         * density 2.0 it becomes 20px.
         */
        private const val cornerRadiusDp = 10f
    }

    /**
     * 返回数据项的数量，用于RecyclerView正确显示列表。
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 创建ViewHolder实例，绑定对应的布局文件。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row gets its layout params.
        val view = inflater.inflate(R.layout.hh_modesettings_dest_level_item_layout, parent, false)
        return LevelViewHolder(view)
    }

    /**
     * 将数据绑定到已创建的ViewHolder中，并根据选中状态设置UI表现。
     *
     * 如果当前项被选中（selected=1），则应用渐变背景并更改文字颜色为白色；
     * 否则恢复默认样式。
     * 同时为每个项设置点击监听器，以便更新选择状态并通知界面刷新。
     */
    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val data = list[position]
        holder.levelTitle.text = data.title
        holder.levelDesc.text = data.desc

        // Only the value 1 counts as selected. Every other value takes the unselected branch.
        if (data.selected == 1) {
            // With two entries, applyGradient draws a two-stop gradient. An entry that fails to
            // parse becomes transparent instead of throwing.
            val colors = arrayOf(ColorConfig.getInstance().getStartColor(), ColorConfig.getInstance().getEndColor())
            holder.itemView.background = GradientDrawable().applyGradient(
                colors = colors.toList(), // 转 List 用于判断和取值
                topLeftRadius = cornerRadiusDp.dpToPx(),
                topRightRadius = cornerRadiusDp.dpToPx(),
                bottomRightRadius = cornerRadiusDp.dpToPx(),
                bottomLeftRadius = cornerRadiusDp.dpToPx()
            )
            holder.levelTitle.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
            holder.levelDesc.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            // Both branches set the background and both text colors because a recycled holder
            // keeps the styling of the item it showed before.
            holder.itemView.setBackgroundResource(R.drawable.hh_modesettings_on_way_level_low_bg)
            holder.levelTitle.setTextColor(
                ContextCompat.getColor(context, R.color.color_black)
            )
            holder.levelDesc.setTextColor(
                ContextCompat.getColor(context, R.color.color_969699)
            )
        }

        // The listener captures the data object bound in this call, so a click acts on whatever
        // item the row shows now.
        holder.itemView.setOnClickListener {
            onItemClick(data, this, it)
        }
    }

    // 工具函数：解析颜色，解析失败或为空时返回默认值
    private fun String?.parseColor(@ColorInt default: Int = Color.TRANSPARENT): Int {
        // A null receiver or a parse failure both return default. For example, "#FF0000" gives
        // opaque red and "abc" gives transparent.
        return this?.runCatching { Color.parseColor(this) }?.getOrDefault(default) ?: default
    }
    // 工具函数：dp 转 px
    private fun Float.dpToPx(): Float {
        // The conversion uses the system display metrics, not the metrics of the adapter's
        // context.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
        )
    }
    // 工具函数：为 GradientDrawable 设置渐变色与圆角
    private fun GradientDrawable.applyGradient(
        colors: List<String?>?,             // 颜色列表
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ): GradientDrawable {
        // 设置颜色：至少两个颜色时使用渐变，否则取第一个颜色作为纯色
        val parsedColors = if (colors != null && colors.size >= 2) {
            // Every entry is parsed, so an unreadable entry becomes a transparent stop and the
            // gradient keeps its full length.
            colors.map { it.parseColor() }.toIntArray()
        } else {
            // With zero or one entry, the first entry, or null for an empty or null list, becomes
            // a one-element array. A null list yields [TRANSPARENT].
            intArrayOf(colors?.getOrNull(0).parseColor())
        }
        if (parsedColors.size >= 2) setColors(parsedColors) else setColor(parsedColors[0])
        // With RIGHT_LEFT, the first color sits at the right edge and the gradient runs toward the
        // left.
        this.orientation = orientation

        // 设置圆角（支持每个角独立）
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )

        return this
    }

    /**
     * 点击某个目的地级别项后触发的逻辑；
     * 如果该项尚未被选中，则上报所选级别标题，取消所有项的选中状态，
     * 并设置当前项为选中状态，随后通知适配器更新UI。
     */
    private fun onItemClick(data: RealItems.IsDirect, adapter: ObmeZoAdapter, view: View){
        // A click on the item that is already selected changes nothing and is not reported to the
        // tracker again.
        if (data.selected == 0){
            ModeSettingsTracker.onLevelSelected(data.title)
            // All flags are cleared first, so after this block data is the one item in the list
            // with selected equal to 1.
            for (item in adapter.list){
                item.selected = 0
            }
            data.selected = 1
            // The whole list is redrawn because the adapter does not keep the position of the
            // previously selected item.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 嵌套类：LevelViewHolder，持有目的地级别项的视图组件引用。
     *
     * @param itemView 单个项的根视图，包含标题(levelTitle)和描述(levelDesc)两个TextView
     */
    class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val levelTitle: TextView
        val levelDesc: TextView

        init {
            levelTitle = itemView.findViewById<TextView>(R.id.dest_level_title)!!
            levelDesc = itemView.findViewById<TextView>(R.id.dest_level_desc)!!
        }
    }

}
