/*
 * Loads pages of home messages through MsgRequest and exposes list, empty-state, load-more,
 * loading, refresh, tab and count state as LiveData. applyParams stores the request parameters and
 * fires a fetch, and MsgRequest reports back through onResult or onError. Both callbacks move work
 * to a background thread via Schedulers.runAsync, where applyPagerInfo either appends a page or
 * replaces the list depending on refreshType. The accumulated infos list is shared with that
 * thread under its own lock, and observers receive copies of it.
 */
package fj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import gj.ParamsManager
import gj.RequestParams
import xi.MsgCount

class MsgViewModel : ViewModel(), MsgRequest.Listener {

    private val homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    private val emptyShowing = MutableLiveData<Boolean>()
    private val msgCount = MutableLiveData<MsgCount>()
    private val moreType = MutableLiveData<String>()
    private val showLoading = MutableLiveData<Boolean>()
    private val showRefresh = MutableLiveData<Boolean>()
    private val tabs = MutableLiveData<List<PagerInfo.TabData>>()
    private val currentType = MutableLiveData<Int>()
    /**
     * Messages gathered across pages; modified under synchronized(infos), and each post sends a
     * fresh ArrayList copy so later appends never change a list an observer already holds.
     */
    private val infos: ArrayList<HomeMsg> = ArrayList()
    private var pageNumber:Int = 0
    private var paramsManager: ParamsManager? = null
    //消息类型
    private var tabType: Int = 0;
    private var refreshType: Int = 0;
    /**
     * Registering this ViewModel as listener routes the request's results to onResult and onError
     * below.
     */
    private var request: MsgRequest? = MsgRequest().apply { setListener(this@MsgViewModel) }

    fun getHomeMsgList(): LiveData<ArrayList<HomeMsg>> {
        return homeMsgList;

    }
    fun getEmptyShowing(): LiveData<Boolean> {
        return emptyShowing
    }
    fun getMsgCount(): LiveData<MsgCount> {
        return msgCount
    }

    fun getMoreType(): LiveData<String> {
        return moreType
    }

    fun getShowLoading(): LiveData<Boolean> {
        return showLoading
    }
    fun getShowRefresh(): LiveData<Boolean> {
        return showRefresh
    }

    fun getTabs(): LiveData<List<PagerInfo.TabData>> {
        return tabs;
    }
    fun getCurrentType():LiveData<Int>{
        return currentType;
    }
    fun getTabType():Int{
        return tabType;
    }
    fun setTabType(tabType: Int) {
        this.tabType = tabType;
    }
    fun getRefreshType():Int{
        return refreshType;
    }
    fun setRefreshType(refreshType: Int) {
        this.refreshType = refreshType;
    }
    fun getPageNumber():Int{
        return pageNumber;
    }
    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber;
    }
    fun getRequest(): MsgRequest? {
        return request;
    }
    fun setRequest(request: MsgRequest?) {
        this.request = request;
    }

    /**
     * currentType is posted before any outcome check, so observers learn which tab answered even
     * on failure. A result is used when data is present and errno is 0, or for tab -9999 in every
     * case. The cache is written unless refreshType is 1, so appended pages never overwrite the
     * cached page.
     */
    override fun onResult(info: PagerInfo?) {
        currentType.postValue(tabType);
        if ((info?.data != null && info?.errno == 0)
            || tabType == -9999/*该类型无论结果如何都处理*/) {
            Schedulers.runAsync {
                if (refreshType != 1) {
                    MsgCacheManager
                        .getInstance().saveCache(tabType, info)
                }
                showLoading.postValue(false)
                applyPagerInfo(info)
            }
        } else {
            scheduleFailure()
        }
    }

    override fun onError() {
        currentType.postValue(tabType);
        scheduleFailure()
    }
    /**
     * When refreshType is 2, a failure shows the cached PagerInfo for this tab instead; for other
     * refresh types it only hides the load-more footer and the refresh indicator.
     */
    fun scheduleFailure(){
        Schedulers.runAsync {
            showLoading.postValue(false)
            if (refreshType == 2) {
                applyPagerInfo(
                    MsgCacheManager
                        .getInstance().getCache(tabType)
                )
            } else {
                hideLoadMore()
            }
        }
    }
    /**
     * Posts one of the companion state strings to moreType.
     */
    fun setLoadMoreState(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            moreType.postValue(LOAD_MORE_STATE);
        } else {
            moreType.postValue(NO_MORE_STATE);
        }
    }
    fun postMsgCount(msgCount: MsgCount) {
        this.msgCount.postValue(msgCount);
    }

    /**
     * 初始化参数
     */
    fun applyParams(paramsManager: ParamsManager, requestParams: RequestParams) {
        this.paramsManager = paramsManager;
        this.tabType = requestParams.tabType
        this.refreshType = requestParams.refreshType
        this.pageNumber = requestParams.pageNumber;
        //立刻触发请求
        request?.fetch(tabType, pageNumber);
    }

    fun hideLoadMore(){
        moreType.postValue(HIDE_MORE_STATE);
        showRefresh.postValue(false);
    }
    /**
     * True only when the list exists and holds at least one message.
     */
    fun hasPagerData(info: PagerInfo?): Boolean {
        if(info?.data != null && info?.data?.mList!=null && info?.data?.mList?.size!! >0){
            return true;
        }
        return false;
    }

    /**
     * The page is added to infos and its number is recorded in paramsManager. Load-more is offered
     * only when the page held 10 or more messages: a 10-item page shows LOAD_MORE, a 7-item page
     * shows NO_MORE. An empty page posts NO_MORE and leaves the list as it is.
     */
    fun appendMessages(info: PagerInfo?, currentPageNumber: Int) {
        emptyShowing.postValue(false)
        if (hasPagerData(info)) {
            info?.data?.mList?.let { synchronized(infos) { infos.addAll(it) } }
            paramsManager?.setPage(currentPageNumber);
            setLoadMoreState((info?.data?.mList?.size ?: 0) >= 10);
            homeMsgList.postValue(synchronized(infos) { ArrayList(infos) });
        } else {
            moreType.postValue(NO_MORE_STATE);
        }
    }

    /**
     * Resets paging to 1 and rebuilds infos from this page alone. If the page is empty, a list
     * that already has messages is kept and only the footer is hidden, while a list with no
     * messages shows the empty state.
     */
    fun replacePage(info: PagerInfo?){
        showRefresh.postValue(false);
        paramsManager?.setPage(1);
        if (hasPagerData(info)) {
            emptyShowing.postValue(false)
            synchronized(infos) {
                infos.clear()
                info?.data?.mList?.let { infos.addAll(it) }
                setLoadMoreState((infos.size) >= 10);
                homeMsgList.postValue(ArrayList(infos));
            }
        } else {
            if (infos.size > 0) {
                hideLoadMore();
            } else {
                emptyShowing.postValue(true);
            }
        }
    }

    /**
     * Returns when data is null. Otherwise it stamps each message with the current tabType and
     * posts tabs only when the list is non-empty. Tab -9999 only hides load-more and never touches
     * the message list.
     */
    fun applyPagerInfo(info: PagerInfo?){
        if(info?.data == null){
            return;
        }
        info.data?.mList?.forEach {
            it.msgTabType = tabType;
        }

        if ((info?.data?.mTabDatas?.size ?: 0) > 0) {
            info?.data?.mTabDatas?.let{ tabs.postValue(it) }
        }

        if (tabType == -9999) {
            hideLoadMore();
        } else {
            if (refreshType == 1) {
                appendMessages(info, pageNumber);
            } else {
                replacePage(info);
            }
        }
    }
    /**
     * Values posted to moreType for the load-more footer.
     */
    companion object {
        const val LOAD_MORE_STATE = "SHOW_LOAD_MORE"
        const val NO_MORE_STATE = "SHOW_NO_MORE"
        const val HIDE_MORE_STATE = "HIDE_MORE"
    }
}
