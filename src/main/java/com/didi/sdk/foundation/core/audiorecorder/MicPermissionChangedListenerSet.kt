/*
 * Collects microphone-permission callbacks in one shared set returned by
 * MicPermissionChangedListenerSet().
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Threads that race on the first call still share one set.
 */
internal object MicPermissionChangedListenerSet : () -> MutableSet<MicPermissionCheckCallback> by (lazy {
    Collections.newSetFromMap<MicPermissionCheckCallback>(ConcurrentHashMap())
})::value
