// Stand-in for the map engine's config check: whether a switch rules a feature out.
package com.didi.hawaii.utils;

public final class ConfigCheck {
    private ConfigCheck() {
    }

    public static boolean isDisabled(boolean disabled) {
        return disabled;
    }
}
