package com.didi.sdk.business.api

/** The driver's city ([LocationService.getCityId]) under the name the watermark uses. */
typealias CityService = LocationService
