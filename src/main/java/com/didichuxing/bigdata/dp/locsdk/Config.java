package com.didichuxing.bigdata.dp.locsdk;

/** Process-wide switches of the location SDK. */
public class Config {

    /** Set when the host app checks the network itself, so the SDK skips its own check. */
    public static volatile boolean networkCheckSkipped = false;

    public static boolean isNetworkCheckSkipped() {
        return networkCheckSkipped;
    }
}
