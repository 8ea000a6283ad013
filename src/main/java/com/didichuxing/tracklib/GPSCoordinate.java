package com.didichuxing.tracklib;

/**
 * The coordinate system the driver's positions are given in, by its name.
 */
public final class GPSCoordinate {
    private final String value;

    public GPSCoordinate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
