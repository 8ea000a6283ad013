package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationService

/** Supplies the shared location service for the passport dependencies. */
internal object LocationInitializer : () -> LocationService {

    override fun invoke(): LocationService {
        // Nothing is cached here, so each call returns whatever getInstance gives back at that
        // moment.
        return LocationService.getInstance()
    }

}
