package com.didi.sdk.business.api

/** The driver's last location, for pages and requests; null when there is no fix yet. */
class LocationApi private constructor() {
    fun getLat(): Double? = LocationProvider.getInstance().latitude.takeIf { hasFix() }

    fun getLng(): Double? = LocationProvider.getInstance().longitude.takeIf { hasFix() }

    private fun hasFix(): Boolean =
        LocationProvider.getInstance().latitude != 0.0 || LocationProvider.getInstance().longitude != 0.0

    companion object {
        private val INSTANCE = LocationApi()

        @JvmStatic
        fun getInstance(): LocationApi = INSTANCE
    }
}
