/*
 * Binds a HomeMsg to a home-list message card, filling the title, content, time, tips and action
 * button, then sizing the title by which of those views ended up visible. Views are looked up once
 * in the constructor. One click listener serves both the card and its button and routes to the
 * base class jump handlers with the last bound message. createViewHolder inflates the card layout
 * and applies the optional theme once, before any message is bound. handleHomeMsg keeps the bound
 * message, so a repeated bind of an equal message skips all view work.
 */
package app.home.msg

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import background.BackgroundHelper
import com.didi.sdk.business.api.AppApi
import com.didi.sdk.business.api.ThemeApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.getDimenPx
import com.didi.sdk.tools.utils.DateUtils
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.updateMargin
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import shape.ShapeConfig
import java.util.Objects

open class HomeNormalMsgViewHolder(itemView: View) : HomeMsgViewHolder(itemView), View.OnClickListener {
    private val msgContainerView = itemView.findViewById<RelativeLayout>(R.id.msg_card_container)!!
    private val msgBgImgView = itemView.findViewById<ImageView>(R.id.msg_bg_image_view)!!
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)!!
    private val titleView = itemView.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)!!
    private val contentView = itemView.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view)!!
    private val tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)!!
    private val timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)!!
    private val btnView = itemView.findViewById<KfTextView>(R.id.tv_btn)!!

    /**
     * Last bound message; onClick reads it with a non-null assertion, so clicks are expected only
     * after handleHomeMsg has run once.
     */
    private var msg: HomeMsg? = null

    init {
        btnView.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun handleHomeMsg(msgHH: HomeMsg) {
        // Equality comes from HomeMsg.equals; the first bind always proceeds because msg starts as
        // null.
        if (Objects.equals(msg, msgHH)) { // 避免重复绘制
            return
        }
        msg = msgHH

        titleView.setTitle(msgHH.mTitle, msgHH.mSubTitle)
        if (msgHH.mSource == "kfdriver_location_permission_home_msg" || msgHH.mSource == "hh_home_float_permission_home_msg") {
            contentView.setTextLineAutoAdjust(1) // 浮窗和定位权限的文案
        }
        contentView.setContent(msgHH.mText, msgHH.mSubText)
        bindTime(msgHH.mPushTimeInSeconds)
        updateTipsText(msgHH)
        updateButtonText(msgHH.mActionButton)
        // This must run last: it reads the visibility that bindTime and updateButtonText just set,
        // and may hide the time again.
        updateTitleLayout()
    }

    private fun updateTipsText(msg: HomeMsg) {
        // Any failure yields null instead of throwing: mExtendValue not parsing as a JSON object,
        // no "third_text" key, or a value that is not a string. In each case the tips view is
        // hidden.
        var tips = runCatching {
            JsonParser().parse(msg.mExtendValue).asJsonObject.get("third_text").asString
        }.getOrNull()
        // An empty value counts as missing, so {"third_text":""} also hides the tips view.
        if (tips != null && TextUtil.isEmpty(tips)) {
            tips = null
        }
        if (tips != null) {
            tipsTextView.text = tips
            tipsTextView.visibility = View.VISIBLE
        } else {
            tipsTextView.visibility = View.GONE
        }
    }

    private fun updateButtonText(btnInfo: HomeMsg.ActionButton?): KfTextView {
        var btnText: String? = btnInfo?.mText
        // A null button and a button with empty text both hide the button.
        if (btnText != null && TextUtil.isEmpty(btnText)) {
            btnText = null
        }
        if (btnText != null) {
            btnView.text = btnText
            btnView.visibility = View.VISIBLE
        } else {
            btnView.visibility = View.GONE
        }
        return btnView
    }

    private fun bindTime(timeInSeconds: Long): KfTextView {
        var time: String? = null
        // Zero or a negative time hides the time view; seconds are multiplied into milliseconds
        // for the formatter, e.g. 90 becomes 90000.
        if (timeInSeconds > 0) {
            time = DateUtils.formatTime(timeInSeconds * 1_000, "MM月dd日 HH:mm")
        }
        if (time != null) {
            timeTextView.text = time
            timeTextView.visibility = View.VISIBLE
        } else {
            timeTextView.visibility = View.GONE
        }
        return timeTextView
    }

    /**
     * Card and button share this listener and are told apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            itemView.id -> {
                onJumpCard(msg!!)
            }
            btnView.id -> {
                onJumpBottom(msg!!)
            }
        }
    }

    private fun updateTitleLayout() {
        // A visible button takes the row's space: the time is hidden and the title is capped at 10
        // ems instead of the wider limits.
        if (btnView?.visibility == View.VISIBLE) {
            if (timeTextView.visibility == View.VISIBLE) {
                timeTextView.visibility = View.GONE
            }
            titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {
            titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_28)
        }
        // labelView is never set in this class, so this margin follows the label's visibility as
        // left by the layout or earlier code.
        if (labelView.visibility == View.GONE) {
            titleView.updateMargin(getDimenPx(R.dimen._20_dp))
        } else {
            titleView.updateMargin(getDimenPx(R.dimen._15_dp))
        }
    }


    /**
     * Called only from createViewHolder, so the theme switch is read once per holder. When the
     * theme is off, the layout's own colours and backgrounds stay.
     */
    fun applyTheme() {
        if (!ThemeApi.getInstance().isThemeEnabled()) {
            return
        }

        // Hides the image background so the gradient shape set below is what shows behind the
        // card.
        msgBgImgView.visibility = View.GONE

        val cxt: Context = AppApi.getInstance().appContext
        timeTextView.setTextColor(ContextCompat.getColor(cxt, R.color.color_793F03))
        tipsTextView.setTextColor(ContextCompat.getColor(cxt, R.color.color_793F03))

        val cardBgCfg = ShapeConfig.Builder()
            .cornerRadius(12)
            .strokeColor(ContextCompat.getColor(cxt, R.color.color_F7DDB7))
            .strokeWidth(1)
            .startColor(ContextCompat.getColor(cxt, R.color.color_FFF9E5))
            .endColor(ContextCompat.getColor(cxt, R.color.color_FEFCF7))
            .orientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        BackgroundHelper.setShapeBackground(
            msgContainerView,
            R.drawable.hh_home_shape_home_msg_card_bg,
            false,
            cardBgCfg
        )

        BackgroundHelper.setStrokeBackground(
            btnView,
            R.drawable.hh_home_shape_home_msg_card_btn_bg,
            false,
            2,
            ContextCompat.getColor(cxt, R.color.color_FA8002),
            ContextCompat.getColor(cxt, R.color.color_FA8002)
        )
    }

    companion object {
        const val TITLE_MAX_EMS_10 = 10
        const val TITLE_MAX_EMS_16 = 16
        const val TITLE_MAX_EMS_28 = 16

        private val LAYOUT_ID = R.layout.hh_home_layout_normal_msg_cardview

        @JvmStatic
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun createViewHolder(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HHHomeListAdapter.BaseViewHolder {
            // attachToRoot is false because the list adapter, not the inflater, attaches the item
            // view to its parent.
            val convertView: View = layoutInflater.inflate(getLayoutId(), root, false)
            return HomeNormalMsgViewHolder(convertView).apply {
                applyTheme()
            }
        }
    }
}
