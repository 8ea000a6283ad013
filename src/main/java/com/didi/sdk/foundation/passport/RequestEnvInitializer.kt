package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnvService

/** Supplies the shared request environment for the passport dependencies. */
internal object RequestEnvInitializer : () -> RequestEnvService {

    override fun invoke(): RequestEnvService {
        // No caching: each invocation asks getInstance again instead of reusing an earlier result.
        return RequestEnvService.getInstance()
    }

}
