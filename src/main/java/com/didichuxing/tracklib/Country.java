package com.didichuxing.tracklib;

/**
 * The driver's country, by its code.
 */
public final class Country {
    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
