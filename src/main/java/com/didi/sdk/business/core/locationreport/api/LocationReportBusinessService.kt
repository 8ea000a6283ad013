/*
 * Keeps the car status code for location reports in one shared instance. The volatile field lets
 * any thread read the latest code written through updateCarStatusCode.
 */
package com.didi.sdk.business.core.locationreport.api

/**
 * 位置上报：上报时带上的车辆状态码（9999 在线，10000 离线）
 */
class LocationReportBusinessService private constructor() {

    @Volatile
    var carStatusCode = 0
        private set

    fun updateCarStatusCode(code: Int) {
        carStatusCode = code
    }

    companion object {
        private val INSTANCE = LocationReportBusinessService()

        @JvmStatic
        fun getInstance(): LocationReportBusinessService = INSTANCE
    }
}
