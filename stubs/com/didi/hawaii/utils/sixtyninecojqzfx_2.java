// Stand-in for the map engine's (renamed) config check: whether a switch rules a feature out.
package com.didi.hawaii.utils;

public final class sixtyninecojqzfx_2 {
    private sixtyninecojqzfx_2() {
    }

    public static boolean sixtyninecojqzfx(boolean disabled) {
        return disabled;
    }
}
