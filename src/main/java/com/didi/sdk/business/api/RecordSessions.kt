package com.didi.sdk.business.api

/**
 * 录音会话
 */
class RecordSessions {

    /** Told when a recording session changes. */
    interface Callback
}
