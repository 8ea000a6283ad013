package com.didiglobal.teemo

import org.junit.Assert.assertEquals
import org.junit.Test

/** The weak-network RTT config reads each value at least at its floor. */
class RttConfigTest {
    @Test
    fun valuesBelowTheirFloorReadAsTheFloor() {
        val config = RttConfig()
        assertEquals(7000, config.failedRequestRTT)
        config.failedRequestRTT = 10
        config.httpRttThreshold = 99
        assertEquals(1000, config.failedRequestRTT)
        assertEquals(100, config.httpRttThreshold)
    }
}
