package com.didi.flp.v3

object Utils {
    /** The ephemeris file last downloaded in full; "" while there is none. */
    @JvmStatic
    @Volatile
    var sLastSuccessEphemerisFilePath: String = ""
}
