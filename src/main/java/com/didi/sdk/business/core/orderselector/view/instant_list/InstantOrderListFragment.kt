/*
 * InstantOrderRequestManager answers every list request through OrderListCallback. The results go
 * into the activity-scoped InstantOrderListViewModel, whose orders LiveData redraws the list,
 * while one state line shows the loading, empty, network-error, disable or online-status note.
 * Grabs run through the same manager and show their steps in one reused, non-cancelable dialog; a
 * failed grab asks for the list again.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.orderselector.OrderSelectRequest
import app.pager.LazyFragment
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.core.orderselector.view.OrderListCallback
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity
import orderapi.OrderStriver
import orderrank.dialog.OrderSortTypeDialog
import orderselector.CheatModel
import vj.OrderSelectorTrack

/**
 * The order hall's instant order page: asks for the list through InstantOrderRequestManager when
 * first visible, on the refresh button (the pull), every [AUTO_REFRESH_MS] while shown, on a new
 * sort type and for the next page; shows the orders, or why there are none; grabs an order.
 */
class InstantOrderListFragment : LazyFragment(), OrderListCallback<InstantOrderListResponse.OrderInfo>,
    OrderStriver.GrabOrderCallback {

    companion object {
        /**
         * The first auto refresh comes 30 s after resume, then another 30 s after each run.
         */
        const val AUTO_REFRESH_MS = 30_000L
    }

    lateinit var viewModel: InstantOrderListViewModel
    lateinit var requestManager: InstantOrderRequestManager
    private lateinit var stateText: TextView
    private lateinit var orderList: LinearLayout
    private lateinit var loadMoreButton: View
    private var grabDialog: AlertDialog? = null
    private val handler = Handler(Looper.getMainLooper())
    private val autoRefresh = object : Runnable {
        override fun run() {
            requestManager.requestOnAutoRefresh()
            // Reposting after each request keeps one loop going from the single post in onResume
            // until onPause removes it.
            handler.postDelayed(this, AUTO_REFRESH_MS)
        }
    }

    /**
     * Null when the fragment is not attached to an OrderSelectorActivity; track calls then receive
     * null.
     */
    private val sessionId: String?
        get() = (activity as? OrderSelectorActivity)?.sessionId

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Scoped to the activity, so the orders, sort type and hasMore outlive this fragment's
        // view.
        viewModel = ViewModelProvider(requireActivity()).get(InstantOrderListViewModel::class.java)
        // The manager pulls what it needs when it needs it: the view lifecycle owner only while a
        // view exists, a new CheatModel each time, and the sort type current in the view model.
        requestManager = InstantOrderRequestManager(
            fetchLifecycleOwner = { if (view != null) viewLifecycleOwner else null },
            fetchTouchEvent = { CheatModel() },
            fetchSortTYpe = { viewModel.sortType },
            fetchDataCallback = this,
            grabOrderCallback = this
        )
        val root = inflater.inflate(R.layout.hh_orderselector_fragment_instant_list, container, false)
        stateText = root.findViewById(R.id.state_text)
        orderList = root.findViewById(R.id.order_list)
        loadMoreButton = root.findViewById(R.id.load_more_btn)
        root.findViewById<View>(R.id.refresh_btn).setOnClickListener {
            OrderSelectorTrack.trackRefresh()
            requestManager.requestOnPullToRefresh()
        }
        root.findViewById<View>(R.id.sort_btn).setOnClickListener { showSortTypes() }
        loadMoreButton.setOnClickListener { requestManager.requestOnLoadMore() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so showOrders never runs on a destroyed layout.
        viewModel.orders.observe(viewLifecycleOwner) { showOrders(it) }
    }

    override fun loadData() {
        requestManager.requestOnFirstIn()
    }

    override fun refreshData() {
        requestManager.requestOnPullRefreshByTiger(false)
    }

    override fun onResume() {
        super.onResume()
        // Posted on each resume and removed on each pause, so at most one auto-refresh loop is
        // pending.
        handler.postDelayed(autoRefresh, AUTO_REFRESH_MS)
    }

    override fun onPause() {
        handler.removeCallbacks(autoRefresh)
        super.onPause()
    }

    override fun onDestroyView() {
        requestManager.release()
        // The grab dialog is not part of the view, so it is closed here to keep it from outliving
        // the view.
        closeGrabDialog()
        super.onDestroyView()
    }

    fun showSortTypes() {
        OrderSelectorTrack.trackSortIconClick(sessionId)
        val types = viewModel.sortTypes
        // With no sort types loaded, a tap sends only the track event.
        if (types.isEmpty()) return
        OrderSortTypeDialog.show(childFragmentManager, types, object : OrderSortTypeDialog.OnItemSelectedListener {
            override fun onItemSelected(item: OrderSelectorSortType, index: Int): Any {
                OrderSelectorTrack.trackSortConfirm(sessionId, item.name)
                // Picking the current type again sends no request.
                if (item.type != viewModel.sortType) {
                    viewModel.sortType = item.type
                    requestManager.requestOnSortTypeChanged(item.type)
                }
                return Unit
            }
        }).setSelection(types.indexOfFirst { it.type == viewModel.sortType }.coerceAtLeast(0))
    }

    private fun showOrders(orders: List<BroadOrder>) {
        orderList.removeAllViews()
        orders.forEach { order ->
            val item = layoutInflater.inflate(R.layout.hh_orderselector_item_order, orderList, false)
            item.findViewById<TextView>(R.id.order_route).text =
                getString(R.string.hh_orderselector_order_route, order.mFromName, order.mToName)
            item.findViewById<TextView>(R.id.order_info).text =
                getString(R.string.hh_orderselector_order_info, order.mPrice, order.mDistance)
            item.findViewById<View>(R.id.grab_btn).setOnClickListener {
                OrderSelectorTrack.trackCardPick(sessionId, order.mOid, order.mOrderDispatchType)
                requestManager.grabOrder(order, CheatModel())
            }
            orderList.addView(item)
        }
        // For example, three orders with hasMore true show the load-more button, while an empty
        // list hides it whatever hasMore says.
        loadMoreButton.visibility = if (orders.isNotEmpty() && viewModel.hasMore) View.VISIBLE else View.GONE
    }

    private fun showState(text: CharSequence?) {
        stateText.text = text
        stateText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCancel(request: OrderSelectRequest) {}

    override fun onNetError(request: OrderSelectRequest) {
        showState(getString(R.string.hh_orderselector_net_error))
    }

    override fun onFetchStart(request: OrderSelectRequest) {
        // The loading note shows only when no order is on screen, so a refresh over a shown list
        // keeps the list.
        if (viewModel.orders.value.isNullOrEmpty()) showState(getString(R.string.hh_orderselector_loading))
    }

    override fun onOrderList(request: OrderSelectRequest, orderList: InstantOrderListResponse.OrderInfo) {
        viewModel.onOrderList(orderList, request.operationType == OperationType.PULL_TO_LOAD_MORE)
        // The note is chosen after the update: if the list ends up empty the empty note shows,
        // otherwise the note is cleared.
        showState(if (viewModel.orders.value.isNullOrEmpty()) getString(R.string.hh_orderselector_empty) else null)
    }

    override fun onEmpty(request: OrderSelectRequest) {
        viewModel.orders.value = emptyList()
        showState(getString(R.string.hh_orderselector_empty))
    }

    override fun onDisableInfo(request: OrderSelectRequest, disableInfo: InstantOrderListResponse.DisableInfo) {
        viewModel.orders.value = emptyList()
        showState(listOfNotNull(disableInfo.title, disableInfo.message).joinToString("\n"))
    }

    override fun onOnlineStatus(request: OrderSelectRequest, onlineStatus: InstantOrderListResponse.OnlineStatus) {
        viewModel.orders.value = emptyList()
        showState(onlineStatus.message)
    }

    override fun onGrabStep(order: BroadOrder, step: GrabDialogRes) {
        val text = resources.getStringArray(R.array.hh_orderselector_grab_steps)[step.ordinal]
        // The first step opens the dialog; later steps only change its message.
        grabDialog?.setMessage(text) ?: run {
            grabDialog = AlertDialog.Builder(requireContext()).setMessage(text).setCancelable(false).show()
        }
    }

    override fun onGrabSuccess(order: BroadOrder) {
        closeGrabDialog()
        viewModel.removeOrder(order)
        Toast.makeText(requireContext(), R.string.hh_orderselector_grab_success, Toast.LENGTH_SHORT).show()
    }

    override fun onGrabFailed(order: BroadOrder, step: GrabDialogRes, errno: Int, errmsg: String?) {
        closeGrabDialog()
        // The server's message is preferred; the generic text shows only when errmsg is null.
        Toast.makeText(requireContext(), errmsg ?: getString(R.string.hh_orderselector_grab_failed), Toast.LENGTH_SHORT).show()
        requestManager.requestOnGrabFailed()
    }

    private fun closeGrabDialog() {
        // Clearing the field lets the next grab build a new dialog.
        grabDialog?.dismiss()
        grabDialog = null
    }
}
