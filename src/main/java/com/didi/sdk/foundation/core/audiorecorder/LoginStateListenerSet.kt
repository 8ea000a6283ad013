/*
 * Keeps login-state listeners in a single shared set that callers obtain by invoking
 * LoginStateListenerSet().
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenerSet : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> by (lazy {
    /**
     * Because the set is backed by a ConcurrentHashMap, it keeps one entry per equal listener.
     */
    Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>(ConcurrentHashMap())
})::value
