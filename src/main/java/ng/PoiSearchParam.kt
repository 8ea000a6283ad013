package ng

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity

/** What the POI-select page is opened for: the address (1 start, 2 end), who asks, the points and cities. */
interface PoiSearchParam {
    fun addressType(): Int
    fun callerId(): String?
    fun accKey(): String?
    fun productId(): String?
    fun startPoi(): RpcPoi?
    fun endPoi(): RpcPoi?
    fun cities(): PoiCities?

    /** The cities offered, filtered by the page. */
    class PoiCities(private val cities: List<RpcCity>) {
        fun filterCities(filter: (RpcCity) -> Boolean): List<RpcCity> = cities.filter(filter)
    }
}
