/*
 * Tracks online-state listeners in one shared set that OnlineStateListenerSet() returns on every
 * call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OnlineStateListenerSet : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> by (lazy {
    /**
     * Iterating while others add or remove does not throw ConcurrentModificationException.
     */
    Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>(ConcurrentHashMap())
})::value
