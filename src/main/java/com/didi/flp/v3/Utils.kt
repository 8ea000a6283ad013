package com.didi.flp.v3

/** State the fused-location v3 code shares: the ephemeris file that the VDR engine reads. */
object Utils {
    /** The ephemeris file last downloaded in full; "" while there is none. */
    @JvmStatic
    @Volatile
    var sLastSuccessEphemerisFilePath: String = ""
}
