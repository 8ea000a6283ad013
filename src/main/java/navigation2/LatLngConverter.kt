/*
 * Copies latitude and longitude from one LatLng type into the common one.
 */
package navigation2

import com.didi.map.outer.model.LatLng

class LatLngConverter {
    companion object {
        /**
         * Returns a new list in input order; an empty input gives an empty list.
         */
        fun convertAll(latLngs: List<LatLng>): List<com.didi.common.map.model.LatLng> =
            ArrayList<com.didi.common.map.model.LatLng>().apply {
                latLngs.forEach {
                    add(convert(it))
                }
            }

        //不同地图的LatLng定义转换
        fun convert(latLng: LatLng) =
            com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)

    }
}
