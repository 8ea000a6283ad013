package com.didi.sdk.business.api

/**
 * 应用前后台状态
 */
object ForegroundState {
    /** No activity started yet. */
    const val UNKNOWN = 0
    /** Every activity stopped. */
    const val BACKGROUND = 1
    /** An activity started again after the app was in the background (or first started). */
    const val FOREGROUND = 2

    fun interface ForegroundListener {
        fun onStateChanged(state: Int)
    }
}
