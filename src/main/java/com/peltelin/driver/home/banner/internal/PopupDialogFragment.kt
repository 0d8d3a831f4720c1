/*
 * Inflates the popup layout and wires its two buttons to a PopupDialogCloseCallback that holds
 * this fragment. handleRefused records the refusal on HomeBanner before dismissing.
 */
package com.peltelin.driver.home.banner.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.HomeBanner

/**
 * The home banner's popup: "close" dismisses it, "refuse" dismisses it and keeps it from coming back.
 */
class PopupDialogFragment : DialogFragment() {
    private val closeCallback = PopupDialogCloseCallback(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_home_banner_popup, container, false)
        // The layout must contain both ids, or the !! throws. Close passes true and refuse passes
        // false to the callback.
        view.findViewById<View>(R.id.home_banner_popup_close)!!.setOnClickListener { closeCallback(true) }
        view.findViewById<View>(R.id.home_banner_popup_refuse)!!.setOnClickListener { closeCallback(false) }
        return view
    }

    fun dismissPopup() {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "home_banner_popup"

        @JvmStatic
        fun handleRefused(fragment: PopupDialogFragment) {
            // Set before dismissing; from then on HomeBanner.onNoRunningOrder returns without
            // showing anything.
            HomeBanner.refused = true
            fragment.dismissPopup()
        }
    }
}
