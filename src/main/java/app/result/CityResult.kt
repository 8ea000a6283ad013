package app.result

import java.io.Serializable

/**
 * A city that the city list offers, handed back to the caller as "result_city_data".
 */
class CityResult(val address: Address?) {

    class Address(val cityId: String?, private val cityName: String?) : Serializable {
        fun getCityName(): String? = cityName
    }
}
