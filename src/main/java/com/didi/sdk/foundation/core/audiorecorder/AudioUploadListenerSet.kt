/*
 * Invoking the object, as AudioUploadListenerSet(), returns one shared set of upload listeners
 * that is created lazily.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioUploadListenerSet : () -> MutableSet<AudioRecordUploadListener> by (lazy {
    /**
     * Null listeners are rejected.
     */
    Collections.newSetFromMap<AudioRecordUploadListener>(ConcurrentHashMap())
})::value
