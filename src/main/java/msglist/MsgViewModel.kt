/*
 * Holds the message-list screen state for one tab and publishes it as LiveData. bindParams stores
 * the tab, refresh mode and page, then asks MsgRequest to load, and MsgRequest reports back
 * through onResult or onRetry. Good results are cached unless loading more, then handleResult tags
 * each message with the tab and either replaces or appends to msgInfos, posting a copy of the list
 * and a load-more state. Failures go to scheduleRetry, which can fall back to the cached page.
 * Every update uses postValue, which may be called off the main thread.
 */
package msglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import msgcount.MsgCount
import params.MsgParams
import params.ParamsManager

class MsgViewModel : ViewModel(), MsgRequest.Callback {

    /**
     * Observers get a new copy of msgInfos on every post, so later appends do not change a list
     * they already hold.
     */
    private val mutableHomeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>>
        get() = mutableHomeMsgList
    private val mutableEmptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean>
        get() = mutableEmptyShowing
    /**
     * Carries one of the three companion constants.
     */
    private val mutableMoreType = MutableLiveData<String>()
    val moreType: LiveData<String>
        get() = mutableMoreType
    private val mutableMsgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount>
        get() = mutableMsgCount
    private val mutableShowLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean>
        get() = mutableShowLoading
    private val mutableShowRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean>
        get() = mutableShowRefresh
    private val mutableTabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>>
        get() = mutableTabs

    /**
     * Posted on every result and retry with whichever tab is current when the callback arrives.
     */
    private val mutableCurrentType = MutableLiveData<Int>()
    val currentType: LiveData<Int>
        get() = mutableCurrentType

    /**
     * tabType, refreshType and pageNumber are read when the result arrives, not when the request
     * was sent, so setting them in between changes how that result is handled.
     */
    private var request: MsgRequest?
    private var tabType = 0
    private var refreshType = 0
    private var pageNumber = 0
    /**
     * Accumulated messages across pages; mutations are done inside synchronized blocks on this
     * list.
     */
    private val msgInfos = ArrayList<HomeMsg>()

    private var paramsManager: ParamsManager? = null

    companion object {
        const val LOAD_MORE_STATE = "SHOW_LOAD_MORE"
        const val NO_MORE_STATE = "SHOW_NO_MORE"
        const val HIDE_MORE_STATE = "HIDE_MORE"
    }

    /**
     * Registering here routes every MsgRequest answer into onResult or onRetry.
     */
    init {
        request = MsgRequest()
        request?.setCallback(this)
    }

    fun getTabType(): Int {
        return tabType
    }

    fun setTabType(tab: Int) {
        tabType = tab
    }

    fun getRefreshType(): Int {
        return refreshType
    }

    fun setRefreshType(refresh: Int) {
        refreshType = refresh
    }

    fun getPageNumber(): Int {
        return pageNumber
    }

    fun setPageNumber(pageNum: Int) {
        pageNumber = pageNum
    }

    fun getRequest(): MsgRequest? {
        return request
    }

    fun setRequest(newRequest: MsgRequest?) {
        request = newRequest
    }

    fun updateMsgCount(msgCount: MsgCount) {
        mutableMsgCount.postValue(msgCount)
    }

    /**
     * 请求结果回调，tabType 为 -9999 时即使失败也直接处理
     */
    override fun onResult(pagerInfo: PagerInfo?) {
        mutableCurrentType.postValue(tabType)
        if ((pagerInfo != null && pagerInfo.data != null && pagerInfo.errno == 0) ||
                tabType == -9999) {
            Schedulers.execute {
                // refreshType 为 1 时是加载更多，不写入缓存
                if (refreshType != 1) {
                    MsgCacheManager.getInstance().saveCache(tabType, pagerInfo)
                }
                mutableShowLoading.postValue(false)
                handleResult(pagerInfo)
            }
        } else {
            scheduleRetry()
        }
    }

    override fun onRetry() {
        mutableCurrentType.postValue(tabType)
        scheduleRetry()
    }

    fun bindParams(paramsManager: ParamsManager, params: MsgParams) {
        this.paramsManager = paramsManager
        tabType = params.tabType
        refreshType = params.refreshType
        pageNumber = params.pageNumber
        // Only tabType and pageNumber go to the request; refreshType is kept to decide how the
        // answer is applied.
        request?.loadMessages(tabType, pageNumber)
    }
    /**
     * 解析结果
     */
    private fun handleResult(pagerInfo: PagerInfo?) {
        // With no data nothing else changes, so the list, empty view and load-more state keep
        // their previous values.
        val pagerData = pagerInfo?.data ?: return

        val mList = pagerData.mList
        mList?.forEach { homeMsg ->
            homeMsg.msgTabType = tabType
        }
        // Tabs are posted only when non-empty, so an empty tab list leaves the previous tabs on
        // screen.
        if ((pagerData.mTabDatas?.size ?: 0) > 0) {
            mutableTabs.postValue(pagerData.mTabDatas)
        }
        when {
            tabType == -9999 -> {
                hideLoadMore()
            }
            refreshType == 1 -> {
                appendMessages(pagerInfo, pageNumber)
            }
            else -> {
                replaceMessages(pagerInfo)
            }
        }

    }

    /**
     * 隐藏显示更多的布局
     */
    private fun hideLoadMore() {
        mutableMoreType.postValue(HIDE_MORE_STATE)
        mutableShowRefresh.postValue(false)
    }

    /**
     * 替换新的消息
     */
    private fun replaceMessages(newData: PagerInfo?) {


        mutableShowRefresh.postValue(false)

        // A replace always restarts paging at page 1.
        paramsManager?.updatePageNumber(1)

        if (hasMessages(newData)) {
            mutableEmptyShowing.postValue(false)
            synchronized(msgInfos) {
                msgInfos.clear()
                msgInfos.addAll(newData!!.data.mList)
                // 一页满 10 条时才显示加载更多
                setLoadMoreState(msgInfos.size >= 10)

                // For a replace the total equals the new page size, so 10 or more messages show
                // load-more and 9 or fewer show no-more.
                mutableHomeMsgList.postValue(ArrayList(msgInfos))
            }
        } else if (msgInfos.size > 0) {
            hideLoadMore()
        } else {
            mutableEmptyShowing.postValue(true)
        }
    }

    private fun hasMessages(msgInfo: PagerInfo?): Boolean {
        return msgInfo?.data?.mList?.size ?: 0 > 0
    }

    /**
     * 请求失败时，refreshType 为 2 则展示缓存，否则隐藏加载更多
     */
    fun scheduleRetry() {
        Schedulers.execute {
            mutableShowLoading.postValue(false)

            if (refreshType == 2) {
                // The cached page is handled with refreshType still 2, so it takes the replace
                // path, or the hide-load-more path for tab -9999.
                handleResult(MsgCacheManager.getInstance().getCache(tabType))
            } else {
                hideLoadMore()
            }
        }
    }

    /**
     * 设置加载更多状态
     */
    fun setLoadMoreState(isShowLoadMore: Boolean) {
        if (isShowLoadMore) {
            mutableMoreType.postValue(LOAD_MORE_STATE)
        } else {
            mutableMoreType.postValue(NO_MORE_STATE)
        }
    }

    /**
     * 设置加更多
     */
    private fun appendMessages(newData: PagerInfo?, currentPage: Int) {

        mutableEmptyShowing.postValue(false)

        if (hasMessages(newData)) {
            synchronized(msgInfos) {
                msgInfos.addAll(newData!!.data.mList)
                // The page number advances only when the page had messages, so an empty load-more
                // keeps the old page.
                paramsManager?.updatePageNumber(currentPage)
                // Judged on the new page alone: a page of 7 gives no-more even if the total is 27,
                // while a page of 10 gives load-more.
                setLoadMoreState(newData.data.mList?.size ?: 0 >= 10)
                mutableHomeMsgList.postValue(ArrayList(msgInfos))
            }
        } else {
            mutableMoreType.postValue(NO_MORE_STATE)
        }
    }
}
