/*
 * Converts the app's input objects into parameter objects for the POI SDK. One method builds a
 * reverse-geocoding request from a ReverseGeoInput, and the other builds a POI selection request
 * from a PoiSearchParam. Both are stateless and JvmStatic, and they fill a new SDK object field by
 * field. Some values are fixed, such as the DIDI map vendor and requester type "2". The rest come
 * from the input, the locale, app config and the device location.
 */
package jn

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.AppConfigService
import com.didi.sdk.business.api.LocaleProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.map.R
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.cityFilter
import com.didi.sdk.tools.utils.ktx.getStringOrEmpty
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam
import ng.PoiSearchParam
import ng.ReverseGeoInput

object PoiParams {
    @JvmStatic
    fun toReverseGeoParam(inputParam: ReverseGeoInput): ReverseGeoParam {
        val param = ReverseGeoParam()
        // A productId that is not an integer, such as "abc", makes parseInt throw; the catch
        // swallows this, so productid keeps its default and the request is still built.
        try { inputParam.productId()?.let { param.productid = Integer.parseInt(it) } } catch (ignore: Throwable) { }
        param.accKey = inputParam.accKey()
        param.callerId = inputParam.callerId()
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.requester_type = "2"
        param.mapType = MapVendor.DIDI.toString()
        param.lang = LocaleProvider.locale().language
        // With a null location, the current address, target address, accuracy, provider and
        // coordinate type all stay unset.
        inputParam.location()?.let { location ->
            val currentAddress = RpcPoiBaseInfo()
            currentAddress.lat = location.latitude
            currentAddress.lng = location.longitude
            param.currentAddress = currentAddress
            param.userLocAccuracy = location.accuracy.toString()
            param.userLocProvider = location.provider
            // The target is a separate object with the same coordinates as the current address, so
            // the request asks about the user's own position.
            val targetAddress = RpcPoiBaseInfo()
            targetAddress.lat = location.latitude
            targetAddress.lng = location.longitude
            param.targetAddress = targetAddress
            // coordinate type 4 is sent as WGS-84, every other type as GCJ-02
            param.coordinate_type = if (location.coordinateType() == 4) "wgs84" else "gcj02"
        }
        return param
    }

    @JvmStatic
    fun toSolmeLioParam(inputParam: PoiSearchParam): PoiSelectParam<Any, RpcCity> {
        val param = PoiSelectParam<Any, RpcCity>()
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.managerCallback = AddressManagerCallbackImpl()
        // Type 1 gets the start-point hint and type 2 the destination hint; any other value leaves
        // addressType and searchHint unset.
        when (inputParam.addressType()) {
            1 -> {
                param.addressType = 1
                param.searchHint = R.string.hh_map_poi_start_hint.getStringOrEmpty()
            }
            2 -> {
                param.addressType = 2
                param.searchHint = R.string.hh_map_poi_to_hint.getStringOrEmpty()
            }
        }
        // Departure time in whole seconds, truncated by integer division, e.g. 12345 ms becomes
        // "12".
        param.departure_time = (System.currentTimeMillis() / 1000).toString()
        param.order_type = "0"
        param.mapType = MapVendor.DIDI.toString()
        param.coordinateType = "gcj02"
        param.callerId = inputParam.callerId()
        param.accessKeyId = AppConfigService.getInstance().accessKeyId()
        param.entrancePageId = "homepage"
        param.accKey = inputParam.accKey()
        try { inputParam.productId()?.let { param.productid = Integer.parseInt(it) } } catch (ignore: Throwable) { }
        param.requesterType = "2"
        // The current address is read from the device location provider, not from the input.
        val currentAddress = RpcPoiBaseInfo().apply {
            lat = LocationProvider.getInstance().latitude
            lng = LocationProvider.getInstance().longitude
            city_id = LocationProvider.getInstance().cityId
            city_name = LocationProvider.getInstance().cityName
        }
        param.currentAddress = currentAddress
        // A missing start or end POI falls back to a new RpcPoi built from the current address, so
        // both point pairs always get a POI.
        val startPoi = inputParam.startPoi() ?: RpcPoi(currentAddress)
        param.searchTargetAddress = startPoi.base_info
        // Falls back to city id 0 when the start POI has no base info.
        param.city_id = startPoi.base_info?.city_id ?: 0
        param.startPoiAddressPair = PoiSelectPointPair(startPoi)
        val endPoi = inputParam.endPoi() ?: RpcPoi(currentAddress)
        param.endPoiAddressPair = PoiSelectPointPair(endPoi)
        param.showSelectCity = true
        param.showAllCity = false
        param.isDisplayTrafficReport = true
        param.isShowWayPointNewGuidebubble = false
        param.isDispalyDestinationMapEntranceV6 = true
        param.commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW
        // Input cities are filtered with cityFilter() before updateCities; a null list is passed
        // on as null.
        param.updateCities(inputParam.cities()?.filterCities(cityFilter()))
        return param
    }
}
