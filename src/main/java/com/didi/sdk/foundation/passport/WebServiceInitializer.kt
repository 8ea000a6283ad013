package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.WebService

/** Supplies the shared web service for the passport dependencies. */
internal object WebServiceInitializer : () -> WebService {

    override fun invoke(): WebService {
        // Resolved per invocation rather than once, so callers always see getInstance's current
        // return.
        return WebService.getInstance()
    }

}
