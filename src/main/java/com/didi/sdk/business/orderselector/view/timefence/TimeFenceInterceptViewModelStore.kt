/*
 * Wraps a lazily supplied ViewModelStoreOwner as a function that returns its ViewModelStore,
 * asking the producer for the owner again on every call.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TimeFenceInterceptViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
