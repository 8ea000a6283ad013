package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didichuxing.apollo.sdk.Apollo

/**
 * Toggle for recording on after a trip ends (the extended recording).
 */
object ExtendRecordControlApollo {

    const val TOGGLE = "hh_driver_extend_record_control"

    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()
}
