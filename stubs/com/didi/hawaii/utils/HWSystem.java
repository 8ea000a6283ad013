// Stand-in for the map engine's system clock.
package com.didi.hawaii.utils;

public final class HWSystem {
    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
