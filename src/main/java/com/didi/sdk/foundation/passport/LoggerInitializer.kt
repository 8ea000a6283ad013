package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LoggerService

/** Supplies the shared logger for the passport dependencies. */
internal object LoggerInitializer : () -> LoggerService {

    override fun invoke(): LoggerService {
        // Looked up on every call rather than stored, so later getInstance results reach callers.
        return LoggerService.getInstance()
    }

}
