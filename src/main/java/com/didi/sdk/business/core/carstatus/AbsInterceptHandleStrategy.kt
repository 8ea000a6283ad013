/*
 * Declares a hook that inspects a set-online-status response and start-off flag, with an optional
 * callback, returning a Boolean.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

abstract class AbsInterceptHandleStrategy {
    abstract fun intercept(
        isStartOff: Boolean,
        result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
        callback: Callback?
    ): Boolean
}
