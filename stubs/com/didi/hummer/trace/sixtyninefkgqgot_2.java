package com.didi.hummer.trace;

/**
 * Stand-in for the Hummer render engine's trace (named as its callers name it): a tracker name and
 * version.
 */
public class sixtyninefkgqgot_2 {
    public final String name;
    public final String version;

    public sixtyninefkgqgot_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
