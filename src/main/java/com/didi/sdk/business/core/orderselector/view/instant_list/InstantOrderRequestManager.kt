/*
 * Runs the instant order list's fetches and order grabs, allowing only one fetch at a time. Each
 * request method records a scene, builds an OrderSelectRequest, and passes it through
 * cancelFetchIfBlocked. If that check passes, it calls the matching api fetch and keeps the
 * returned tag in mRequestTag. A single shared FetchDataListener takes every response, clears the
 * tag through its resetReqTag lambda, and sends the result to the OrderListCallback according to
 * errno. While a tag is held or mOrderStriver is grabbing, new requests end in onCancel, and
 * release drops both the pending fetch and all grabs.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.util.NetworkUtils
import orderapi.OrderSelectorApi
import orderapi.OrderStriver
import orderselector.CheatModel
import app.orderselector.OrderSelectRequest

class InstantOrderRequestManager @JvmOverloads constructor(
    private val api: OrderSelectorApi = OrderSelectorApi(OrderTabType.HH_SELECTOR),
    private val fetchLifecycleOwner: () -> LifecycleOwner?,
    private val fetchTouchEvent: () -> CheatModel,
    private val fetchSortTYpe: () -> Int,

    private val fetchDataCallback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
    private val grabOrderCallback: OrderStriver.GrabOrderCallback,
) {

    companion object {
        private const val TAG = "InstantOrderRequestManager -> "
    }

    /**
     * Non-null from the moment a fetch is issued until the listener's resetReqTag runs or release
     * cancels it; cancelFetchIfBlocked reads it as the "fetch in flight" flag.
     */
    private var mRequestTag: Any? = null
    /**
     * requestOnPullRefreshByTiger reads this to choose between a first-in and a pull-to-refresh
     * request; requestOnLoadMore never updates it.
     */
    private var mLatestRequestScene: RequestScene = RequestScene.FIRST_IN
    private var mOrderStriver: OrderStriver = OrderStriver(grabOrderCallback)
    /**
     * One listener serves every fetch, and each request method overwrites its reqEnv before
     * calling the api. Because a second fetch is refused while a tag is held, a response reports
     * the request that was set just before its call.
     */
    private var mRequestListener: FetchDataListener =
        FetchDataListener(fetchDataCallback) {
            mRequestTag = null
    }

    fun requestOnGrabFailed() {
        // The scene is assigned before the blocking check, so it changes even when the request is
        // then cancelled or fails on the network.
        mLatestRequestScene =
            RequestScene.REFRESH_AUTO // 抢单异常，启用自动刷新
        val request = OrderSelectRequest(mLatestRequestScene, OperationType.ORDER_GRAB_FAIL)
        if (cancelFetchIfBlocked(request)) {
            return
        }
        ApiLogManager.getInstance().log(TAG, "requestOnGrabFailed2 ${request.requestScene}")
        mRequestTag = api.fetchGrabFailed(
            request.requestScene,
            fetchSortTYpe(),
            mRequestListener.also { it.reqEnv = request }
        )
    }

    fun requestOnPullToRefresh(cheatModel: CheatModel? = null) {
        mLatestRequestScene =
            RequestScene.REFRESH_MANUAL
        val request = OrderSelectRequest(mLatestRequestScene, OperationType.PULL_TO_REFRESH)
        if (cancelFetchIfBlocked(request)) {
            return
        }
        ApiLogManager.getInstance().log(TAG, "requestOnPullToRefresh2  ${request.requestScene}")
        mRequestTag = api.fetchOnPullToRefresh(
            request.requestScene,
            fetchSortTYpe(),
            cheatModel ?: fetchTouchEvent().apply { refreshType = 1 },
            mRequestListener.also { it.reqEnv = request }
        )
    }

    fun getApiName(): String {
        return api.getApiName()
    }

    fun requestOnSortTypeChanged(sortType: Int) {
        mLatestRequestScene =
            RequestScene.REFRESH_MANUAL
        val request = OrderSelectRequest(mLatestRequestScene, OperationType.SORT_TYPE_CHANGED)
        if (cancelFetchIfBlocked(request)) {
            return
        }
        ApiLogManager.getInstance().log(TAG, "requestOnSortTypeChanged2 $sortType   ~  ${request.requestScene}")
        mRequestTag = api.fetchOnSortTypeChanged(
            request.requestScene,
            sortType,
            fetchTouchEvent().apply { refreshType = 3 },
            mRequestListener.also { it.reqEnv = request }
        )
    }

    fun requestOnAutoRefresh() {
        mLatestRequestScene =
            RequestScene.REFRESH_AUTO
        val request = OrderSelectRequest(mLatestRequestScene, OperationType.AUTO_REFRESH)
        if (cancelFetchIfBlocked(request)) {
            return
        }
        ApiLogManager.getInstance().log(TAG, "requestOnAutoRefresh2  ${request.requestScene}")
        mRequestTag = api.fetchOnAutoRefresh(
            request.requestScene,
            fetchSortTYpe(),
            mRequestListener.also { it.reqEnv = request }
        )
    }

    /**
     * Checks run in order: fetch in flight, then grab in progress, then network. Every call
     * therefore fires exactly one of onCancel, onNetError or onFetchStart, and only onFetchStart
     * lets the caller go on to fetch.
     */
    private fun cancelFetchIfBlocked(request: OrderSelectRequest): Boolean { // returns true when the fetch is cancelled
        if (mRequestTag != null) {
            ApiLogManager.getInstance().log(TAG, "cancel fetchData (is fetching data)")
            fetchDataCallback.onCancel(request)
            return true
        }
        if (mOrderStriver.isStriving()) {
            ApiLogManager.getInstance().log(TAG, "cancel fetchData (is striving)")
            fetchDataCallback.onCancel(request)
            return true
        }
        if (!NetworkUtils.isNetworkAvailable(BusinessApi.getInstance().getAppContext())) {
            ApiLogManager.getInstance().log(TAG, "cancel fetchData (net err)")
            fetchDataCallback.onNetError(request)
            return true
        }
        fetchDataCallback.onFetchStart(request)
        return false
    }

    fun requestOnLoadMore() {
        // Load more uses REFRESH_MANUAL but leaves mLatestRequestScene alone, so a later trigger
        // refresh still follows the scene from before.
        val request = OrderSelectRequest(RequestScene.REFRESH_MANUAL, OperationType.PULL_TO_LOAD_MORE)
        if (cancelFetchIfBlocked(request)) {
            return
        }
        ApiLogManager.getInstance().log(TAG, "requestOnLoadMore2  ${request.requestScene}")
        mRequestTag = api.fetchOnLoadMore(
            request.requestScene,
            fetchSortTYpe(),
            fetchTouchEvent(),
            mRequestListener.also { it.reqEnv = request }
        )
    }

    fun release() {
        ApiLogManager.getInstance().log(TAG, "release")
        mRequestTag?.apply {
            api.cancel(this)
            mRequestTag = null
        }
        mOrderStriver.cancelAll()
    }

    fun requestOnFirstIn(cheatModel: CheatModel? = null) {
        mLatestRequestScene = RequestScene.FIRST_IN
        val request = OrderSelectRequest(mLatestRequestScene, OperationType.FIRST_IN)
        if (cancelFetchIfBlocked(request)) {
            return
        }
        ApiLogManager.getInstance().log(TAG, "requestOnFirstIn2  ${request.requestScene}")
        mRequestTag = api.fetchOnFirstIn(
            request.requestScene,
            cheatModel,
            mRequestListener.also { it.reqEnv = request }
        )
    }

    fun requestOnPullRefreshByTiger(isTigerByPullRefresh: Boolean = false) {
        // For example, if the last scene was FIRST_IN and isTigerByPullRefresh is false, first-in
        // is requested again with refreshType 2. After any pull refresh, sort change, auto refresh
        // or grab failure, a pull to refresh is sent instead.
        when (mLatestRequestScene) {
            RequestScene.FIRST_IN -> {
                requestOnFirstIn(fetchTouchEvent().apply {
                    refreshType = if (isTigerByPullRefresh) 1 else 2
                })
            }
            else -> {
                requestOnPullToRefresh(fetchTouchEvent().apply {
                    refreshType = if (isTigerByPullRefresh) 1 else 2
                })
            }
        }
    }

    fun grabOrder(broadOrder: BroadOrder, cheatModel: CheatModel) {
        ApiLogManager.getInstance().log(TAG, "grabOrder")
        val lifecycleOwner = fetchLifecycleOwner()
        // A grab starts only when an owner exists and is at least STARTED. Otherwise it is only
        // logged, and nothing from here reaches grabOrderCallback.
        if (lifecycleOwner != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mOrderStriver.grab(
                lifecycleOwner,
                broadOrder,
                cheatModel,
                api,
                null,
            )
        } else {
            ApiLogManager.getInstance()
                .log(TAG, "grabOrder fail, lifecycleOwner=$lifecycleOwner currentState=${lifecycleOwner?.lifecycle?.currentState}")
        }
    }

    fun isStriving(): Boolean {
        return mOrderStriver.isStriving()
    }

    class FetchDataListener(
        var callback: OrderListCallback<InstantOrderListResponse.OrderInfo>,
        val resetReqTag: () -> Unit,
    ) : NetRequestCallback<InstantOrderListResponse> {

        /**
         * Must be assigned before a response arrives; each request method does this through also
         * before the api call.
         */
        lateinit var reqEnv: OrderSelectRequest

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            // The zero-delay post moves handling onto the Schedulers queue. The tag is reset
            // before the callback runs, so a request started from inside the callback is not
            // cancelled as "is fetching data".
            Schedulers.postDelayed({
                resetReqTag()
                callback.onNetError(reqEnv)
            }, 0)
        }

        override fun onReceiveResponse(id: String?, result: InstantOrderListResponse?) {
            Schedulers.postDelayed({
                resetReqTag()
                // A null result gives a null errno, which matches neither code; it falls to the
                // else branch, where the null data leads to onEmpty.
                when (result?.errno) {
                    ErrorCode.SUCCESS.code -> {
                        // On success, each broad order in the converted list gets mPullType 4
                        // before delivery; if data or the converted list is null, onEmpty is
                        // called.
                        result.data?.toOrderList()?.apply {
                            broadOrders?.forEach {
                                it.mPullType = 4
                            }
                            callback.onOrderList(reqEnv, this)
                        } ?: callback.onEmpty(reqEnv)
                    }
                    ErrorCode.DISALLOW.code -> {
                        // When requests are disallowed, the disable info is passed on if present,
                        // otherwise onEmpty is called.
                        result.data?.disableInfo?.let {
                            callback.onDisableInfo(reqEnv, it)
                        } ?: callback.onEmpty(reqEnv)
                    }
                    else -> {
                        // Any other errno passes on the online status from data when there is one,
                        // otherwise onEmpty is called.
                        result?.data?.onlineStatus?.let {
                            callback.onOnlineStatus(reqEnv, it)
                        } ?: callback.onEmpty(reqEnv)
                    }
                }
            }, 0)
        }
    }
}
