package com.didi.sdk.business.api

import android.location.Location

/** The driver's last location, for pages and requests; null when there is no fix yet. */
class LocationApi private constructor() {
    fun getLat(): Double? = fix()?.latitude

    fun getLng(): Double? = fix()?.longitude

    /** The last fix, read once; none while it stands at 0,0. */
    private fun fix(): Location? =
        LocationService.getInstance().lastLocation?.takeIf { it.latitude != 0.0 || it.longitude != 0.0 }

    companion object {
        private val INSTANCE = LocationApi()

        @JvmStatic
        fun getInstance(): LocationApi = INSTANCE
    }
}
