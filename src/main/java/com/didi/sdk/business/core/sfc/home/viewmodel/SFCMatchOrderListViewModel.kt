/*
 * Keeps the carpool match screen's business area, destination counties and order list in LiveData.
 * The area and county loads show the loading indicator and pass this view model to their callback
 * objects. The order load also passes the page, and onOrderListSuccess merges a successful page
 * into the list.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.LoadingApi
import com.didi.sdk.business.api.ToastServiceManager
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The carpool order list to match: the driver's business area, its destination counties and the
 * orders, loaded page by page (page 1 starts the list again).
 */
class SFCMatchOrderListViewModel : ViewModel() {

    private val businessAreaLiveData = MutableLiveData<SFCBusinessAreaResponse.Area?>()
    private val destCountyLiveData = MutableLiveData<List<SFCDestCountyResponse.County>?>()
    val orderListLiveData = MutableLiveData<List<SFCOrderResponse.Order>>()

    fun getBusinessAreaLiveData() = businessAreaLiveData

    fun getDestCountyLiveData() = destCountyLiveData

    fun loadBusinessArea() {
        LoadingApi.getInstance().showLoading()
        SFCHomeBiz.getBusinessArea(BusinessAreaCallback(this))
    }

    fun loadDestCounty(areaId: String?) {
        LoadingApi.getInstance().showLoading()
        SFCHomeBiz.getDestCounty(areaId, DestCountyCallback(this))
    }

    fun loadOrderList(page: Int) {
        SFCHomeBiz.getOrderList(page, SfcOrderListCallback(this, page))
    }

    fun onOrderListSuccess(page: Int, response: SFCOrderResponse) {
        val orders = response.data?.orders ?: emptyList()
        // Page 1 or below starts the list over, and a later page appends. For example, 10 orders
        // followed by page 2 with 5 gives 15, and a missing orders list adds nothing.
        val before = if (page <= 1) emptyList() else orderListLiveData.value ?: emptyList()
        // postValue lets this be called off the main thread; observers get the list on the main
        // thread.
        orderListLiveData.postValue(before + orders)
    }

    fun onOrderListError(page: Int, response: BaseNetResponse?) {
        ToastServiceManager.getInstance().showToast(response?.errmsg)
    }
}
