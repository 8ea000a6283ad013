package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService

/** Supplies the shared toast service for the passport dependencies. */
internal object ToastServiceInitializer : () -> ToastService {

    override fun invoke(): ToastService {
        // Each call fetches through getInstance afresh; this object holds no state of its own.
        return ToastService.getInstance()
    }

}
