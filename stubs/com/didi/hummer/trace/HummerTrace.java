package com.didi.hummer.trace;

/**
 * Stand-in for the Hummer render engine's trace: a tracker name and
 * version.
 */
public class HummerTrace {
    public final String name;
    public final String version;

    public HummerTrace(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
