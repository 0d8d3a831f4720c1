/*
 * Builds the home list view and ties its updates to the view's lifetime. onViewCreated registers
 * the refresh-order and running-order-result receivers, attaches the banner host, adds the
 * presenter as a refresh listener and loads the page. onDestroyView undoes each of these steps.
 * The adapter is a field, so it survives a view rebuild.
 */
package com.peltelin.driver.home.component.mainview

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.broadorder.BroadOrderConstants
import com.didi.sdk.business.core.home.api.HomeRefreshManager
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.CheckPendingOrderReceiver
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.util.DriverConstants

/**
 * The home screen: the home list, loaded by its presenter and reloaded on the refresh-order broadcast and on
 * HomeRefreshManager's refresh.
 */
class HomeFragment : Fragment() {
    /**
     * Created with the fragment. It writes into adapter only while view is non-null.
     */
    val presenter = HomePresenter(this)
    val adapter = HomeListAdapter()
    private val receiver = HomeFragmentReceiver(this)
    private val pendingOrderReceiver = CheckPendingOrderReceiver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.hh_home_fragment, container, false) as RecyclerView
        list.layoutManager = HomeFragmentLayoutManagerFactory(this)()
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration is per view, not per fragment, so a fragment without a view neither
        // receives broadcasts nor refreshes.
        BroadcastUtil.registerReceiver(requireContext(), receiver, IntentFilter(BroadOrderConstants.REFRESH_ORDER_ACTION))
        BroadcastUtil.registerReceiver(requireContext(), pendingOrderReceiver, IntentFilter(DriverConstants.ACTION_RUNNING_ORDER_RESULT))
        HomeBanner.attach(this)
        HomeRefreshManager.getInstance().addRefreshListener(presenter)
        presenter.refreshOrder()
    }

    override fun onDestroyView() {
        BroadcastUtil.unregisterReceiver(requireContext(), receiver)
        BroadcastUtil.unregisterReceiver(requireContext(), pendingOrderReceiver)
        HomeBanner.detach(this)
        HomeRefreshManager.getInstance().removeRefreshListener(presenter)
        // Everything registered in onViewCreated is released here, so no listener outlives the
        // view.
        super.onDestroyView()
    }
}
