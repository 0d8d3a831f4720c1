/*
 * Shows a subclass-defined layout as a drop-down PopupWindow next to an anchor view. The layout is
 * inflated once in the constructor, and subclasses supply the offsets, the outside-touch behaviour
 * and the tip-text formatting. showPopWindow reuses the window in mPopupWindow while it is showing
 * and otherwise builds a new one. The dismiss methods then read that reference.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow {

    /** PopupWindow对象  */
    protected var mPopupWindow: PopupWindow? = null

    protected var mCloseListener: (() -> Unit)? = null

    /** 上下文  */
    val context: Context

    /** 设置contentView  */
    @SuppressLint("InflateParams")
    val mView: View

    constructor(context: Context) {
        this.context = context
        // getLayoutId runs inside the base constructor, before subclass properties are
        // initialised, so its result must not depend on them.
        mView = LayoutInflater.from(context).inflate(getLayoutId(), null)
    }

    abstract fun getXOffset(anchor: View): Int
    abstract fun getYOffset(anchor: View): Int

    /**
     * 是否能在外部点击关闭.
     */
    abstract fun isOutsideTouchable(): Boolean

    abstract fun formatTipText(text: String): CharSequence

    /**
     * Keeps the reference after dismissing, unlike dismissIfShowing.
     */
    fun dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow?.dismiss()
        }
    }

    /**
     * Clears the reference only when the window was showing, so the next showPopWindow builds a
     * fresh window.
     */
    fun dismissIfShowing() {
        if (this.mPopupWindow?.isShowing == true) {
            this.mPopupWindow?.dismiss()
            mPopupWindow = null
        }
    }

    fun setTipText(text: String) {
        // Throws if the inflated layout has no pay_tips_text view.
        val tipTv: TextView = mView.findViewById<TextView>(R.id.pay_tips_text)!!
        tipTv.text = formatTipText(text)
    }

    fun showPopWindow(anchor: View): PopupWindow {
        // An open window is returned as is, so the offsets are not recomputed for a new anchor.
        if (this.mPopupWindow?.isShowing == true) {
            return this.mPopupWindow!!
        }

        val window = PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable())
        window.isOutsideTouchable = isOutsideTouchable()
        window.isTouchable = true
        // Not focusable, so keys and focus stay with the window underneath.
        window.isFocusable = false
        window.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        mPopupWindow = window
        return window
    }

    fun setVisible(isShow: Boolean) {
        // GONE hides the content while the popup window itself stays open.
        mView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setCloseCallback(listener: () -> Unit) {
        this.mCloseListener = listener
    }

    /**
     * 返回布局id.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
}
