/*
 * Tests InstantOrderRequestManager by acting as its list callback, grab callback and lifecycle
 * owner at once. Each answer is logged in events as "kind operationType" and its scene in scenes.
 * The manager is built with lambdas returning this test, a new CheatModel and sort type 0, and the
 * registry is set to RESUMED before each test. Tests call request and grab methods and compare the
 * exact event sequence, waiting through idleUntil for an event prefix where the answer comes from
 * the back end.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.orderselector.OrderSelectRequest
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import orderapi.OrderStriver
import orderselector.CheatModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

/** The gate, the answers' branches and the grab steps of the instant order list's requests. */
@RunWith(RobolectricTestRunner::class)
class InstantOrderRequestManagerTest : OrderListCallback<InstantOrderListResponse.OrderInfo>,
    OrderStriver.GrabOrderCallback, LifecycleOwner {

    @get:Rule
    val host = BackEndHost()
    /**
     * The string formats written by record and the grab callbacks are what the assertions match,
     * by prefix or by exact equality.
     */
    private val events = mutableListOf<String>()
    /**
     * The manager reads its lifecycle through fetchLifecycleOwner; the grab test lowers this
     * registry to CREATED and then expects no callback at all.
     */
    private val registry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = registry
    private var lastList: InstantOrderListResponse.OrderInfo? = null
    private val manager = InstantOrderRequestManager(
        fetchLifecycleOwner = { this },
        fetchTouchEvent = { CheatModel() },
        fetchSortTYpe = { 0 },
        fetchDataCallback = this,
        grabOrderCallback = this
    )

    @Before
    fun startBackEnd() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Waits until any event starts with the given text, for example "list FIRST_IN".
     */
    private fun await(event: String) = idleUntil(event) { events.any { it.startsWith(event) } }

    /**
     * Only the id and the dispatch type are set; the dispatch type selects the grab steps.
     */
    private fun order(oid: String, dispatchType: Int) = BroadOrder().apply { mOid = oid; mOrderDispatchType = dispatchType }

    @Test
    fun oneFetchAtATimeAndNoneWithoutNetwork() {
        manager.requestOnFirstIn()
        await("list FIRST_IN")
        assertTrue(lastList!!.broadOrders!!.all { it.mPullType == 4 })

        // The last scene was FIRST_IN, so the trigger repeats it; a pull while it is in flight is
        // cancelled, yet the next trigger repeats the pull.
        events.clear()
        manager.requestOnPullRefreshByTiger(true)
        manager.requestOnPullToRefresh()
        // The in-flight FIRST_IN fetch blocks the pull, which is reported as a cancel carrying the
        // pull's operation type.
        assertEquals(listOf("start FIRST_IN", "cancel PULL_TO_REFRESH"), events)
        await("list FIRST_IN")
        manager.requestOnPullRefreshByTiger(false)
        assertEquals("start PULL_TO_REFRESH", events.last())
        // release lets the auto refresh start at once, although the pull's answer has not been
        // awaited.
        manager.release()
        manager.requestOnAutoRefresh()
        assertEquals("start AUTO_REFRESH", events.last())

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, load more is reported as a net error instead of a start.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        manager.release()
        manager.requestOnLoadMore()
        assertEquals("net PULL_TO_LOAD_MORE", events.last())
    }

    @Test
    fun aFailedTransportReportsANetError() {
        host.stop()
        manager.requestOnGrabFailed()
        await("net ORDER_GRAB_FAIL")
        // The grab-failed refetch reports its operation type as ORDER_GRAB_FAIL but its scene as
        // REFRESH_AUTO.
        assertEquals(RequestScene.REFRESH_AUTO, scenes.last())
    }

    @Test
    fun grabStepsFollowTheDispatchTypeAndAGrabBlocksFetching() {
        // Dispatch type 0 runs the intercept check, the normal grab and PK before success; while
        // the grab runs, isStriving is true and an auto refresh is cancelled.
        manager.grabOrder(order("H3001", 0), CheatModel())
        assertTrue(manager.isStriving())
        manager.requestOnAutoRefresh()
        assertEquals("cancel AUTO_REFRESH", events.last())
        await("success H3001")
        assertEquals(listOf("step CHECK_INTERCEPT_STATUS", "step GRAB_NORMAL", "step PK", "success H3001"),
            events.filter { it.startsWith("step") || it.startsWith("success") })

        events.clear()
        manager.grabOrder(order("H3003", 1), CheatModel())
        await("success H3003")
        // Dispatch type 1 runs every GrabDialogRes value whose name contains NUTUAL or PSG or
        // starts with CHECK, in enum declaration order, then success.
        assertEquals(GrabDialogRes.values().filter { it.name.contains("NUTUAL") || it.name.contains("PSG") || it.name.startsWith("CHECK") }
            .map { "step ${it.name}" } + "success H3003", events)

        events.clear()
        manager.grabOrder(order("H3001", 0), CheatModel())
        await("failed H3001")
        // The repeated grab of H3001 stops at the intercept check with errno 3002.
        assertEquals("failed H3001 CHECK_INTERCEPT_STATUS 3002", events.last())

        events.clear()
        registry.currentState = Lifecycle.State.CREATED
        manager.grabOrder(order("H3002", 0), CheatModel())
        assertEquals(emptyList<String>(), events)
    }

    /**
     * Filled by record alongside events, so scenes.last() matches the last event that came through
     * record; the grab callbacks add nothing here.
     */
    private val scenes = mutableListOf<RequestScene>()

    private fun record(kind: String, request: OrderSelectRequest) {
        scenes.add(request.requestScene)
        events.add("$kind ${request.operationType}")
    }

    override fun onCancel(request: OrderSelectRequest) = record("cancel", request)
    override fun onNetError(request: OrderSelectRequest) = record("net", request)
    override fun onFetchStart(request: OrderSelectRequest) = record("start", request)
    override fun onOrderList(request: OrderSelectRequest, orderList: InstantOrderListResponse.OrderInfo) {
        lastList = orderList
        record("list", request)
    }
    override fun onEmpty(request: OrderSelectRequest) = record("empty", request)
    override fun onDisableInfo(request: OrderSelectRequest, disableInfo: InstantOrderListResponse.DisableInfo) = record("disabled", request)
    override fun onOnlineStatus(request: OrderSelectRequest, onlineStatus: InstantOrderListResponse.OnlineStatus) = record("online", request)
    /**
     * Grab callbacks write to events only, and their step names come from the GrabDialogRes value.
     */
    override fun onGrabStep(order: BroadOrder, step: GrabDialogRes) {
        events.add("step $step")
    }
    override fun onGrabSuccess(order: BroadOrder) {
        events.add("success ${order.mOid}")
    }
    override fun onGrabFailed(order: BroadOrder, step: GrabDialogRes, errno: Int, errmsg: String?) {
        events.add("failed ${order.mOid} $step $errno")
    }
}
