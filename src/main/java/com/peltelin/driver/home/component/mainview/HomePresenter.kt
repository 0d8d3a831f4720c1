/*
 * Requests the home page from HHHomeRepository on the first load and on each refresh, then turns
 * the answer into list items for the fragment's adapter.
 */
package com.peltelin.driver.home.component.mainview

import com.didi.sdk.business.core.home.HHHomeRepository
import com.didi.sdk.business.core.home.api.HomeListApi
import com.didi.sdk.business.core.home.api.HomeRefreshManager
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * Loads the home page and hands its list to the adapter through a diff refresh: the running order, then the
 * message cards. A page without index data (a failed request) leaves the list as it was.
 */
class HomePresenter(private val fragment: HomeFragment) : HHHomeRepository.HomePageCallback,
    HomeRefreshManager.RefreshListener {

    fun refreshOrder() {
        HHHomeRepository.requestHomePage(this)
    }

    override fun onRefresh() = refreshOrder()

    override fun onHomePageInfo(homePageInfo: HomePageInfo) {
        // Without index data or a view nothing changes, so a response that arrives after
        // onDestroyView is dropped.
        val data = homePageInfo.indexData ?: return
        if (fragment.view == null) return
        val list = mutableListOf<HomeListApi.Item>()
        // Running orders come first, then message cards: dispatchIds [a, b] and one message m give
        // running a, running b, card m. A null list adds nothing.
        homePageInfo.dispatchIds?.forEach { list.add(HomeListApi.Item(HomeListApi.TYPE_RUNNING_ORDER, it)) }
        data.msgList?.forEach { list.add(HomeListApi.Item(HomeListApi.TYPE_MSG_CARD, it)) }
        RefreshTask(fragment.adapter, list)()
    }
}
