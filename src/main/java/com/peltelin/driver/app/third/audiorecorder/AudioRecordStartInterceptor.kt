package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo

/**
 * Decides whether a recording start asked for by the serving cache is dropped: starts caused by
 * the extended recording are dropped while extended recording is switched off.
 */
object AudioRecordStartInterceptor {

    fun shouldIntercept(type: String): Boolean =
        !ExtendRecordControlApollo.isEnabled() &&
                (type == "type_extend_record_duration_change" || type == "type_count_down_finish")
}
