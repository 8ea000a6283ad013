/*
 * Holds RTT tuning defaults. Every getter passes its stored value together with a lower figure to
 * Bounds.atLeast or atLeastDouble, so each read goes through that check. The var fields can still
 * be reassigned.
 */
package com.didiglobal.teemo

import bridge.Bounds

internal class RttConfig {
    var failedRequestRTT = 7000
        get() = Bounds.atLeast(1000, field)
    val rttMaxCache = 30
        get() = Bounds.atLeast(10, field)
    val rttHalfLife = 15000
        get() = Bounds.atLeast(5000, field)
    val transRTTCoefficient = 1.0
        get() = Bounds.atLeastDouble(0.1, field)
    var httpRttThreshold = 500
        get() = Bounds.atLeast(100, field)
    var transRttThreshold = 500
        get() = Bounds.atLeast(100, field)
    var updateInterval = 7000
        get() = Bounds.atLeast(1000, field)
    var updateRttCount = 10
        get() = Bounds.atLeast(5, field)
    var updateRttDiff = 10
        get() = Bounds.atLeast(5, field)
    var rttEffectiveTimeMax = 10000
        get() = Bounds.atLeast(1000, field)
    /**
     * 512 * 1024 evaluates to 524288.
     */
    var httpRttEffectiveBodySize = 512 * 1024
        get() = Bounds.atLeast(1024, field)
}
