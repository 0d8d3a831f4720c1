/*
 * Extension functions switch a TextView between highlight and normal looks; each sets its own
 * background drawable with the same two extra arguments and a matching text color.
 */
package viewstyle

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import viewbackground.setBackgroundRes

// 给TextView设置高亮样式(高亮背景+白色文字)
fun TextView.setHighlightStyle()
{
    setBackgroundRes(R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}

// 给TextView设置正常样式(正常背景+黑色文字)
fun TextView.setNormalStyle()
{
    setBackgroundRes(R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}
