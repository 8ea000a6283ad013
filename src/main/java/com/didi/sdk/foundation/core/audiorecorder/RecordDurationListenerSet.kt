/*
 * Gathers record-duration listeners in one shared set, which RecordDurationListenerSet() returns.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * invoke() forwards to the getter of the lazy value.
 */
internal object RecordDurationListenerSet : () -> MutableSet<AudioRecordDurationListener> by (lazy {
    Collections.newSetFromMap<AudioRecordDurationListener>(ConcurrentHashMap())
})::value
