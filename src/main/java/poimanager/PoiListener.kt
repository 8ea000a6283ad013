package poimanager

import com.sdk.poibase.model.RpcPoi

/** Told of each change of the driver's home and company. */
interface PoiListener {
    fun onHomeChanged(homePoi: RpcPoi?)
    fun onCompanyChanged(companyPoi: RpcPoi?)
    fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?)
    fun onAllRemoved()
    fun onCompanyRemoved()
    fun onHomeRemoved()
}
