/*
 * Shares one set of record-error listeners, fetched by calling RecordErrorListenerSet().
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordErrorListenerSet: () -> MutableSet<AudioRecordErrorListener> by (lazy {
    /**
     * Removal during iteration is allowed.
     */
    Collections.newSetFromMap<AudioRecordErrorListener>(ConcurrentHashMap())
})::value
