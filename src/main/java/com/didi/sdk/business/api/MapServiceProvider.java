package com.didi.sdk.business.api;

/**
 * Types of the map service.
 */
public final class MapServiceProvider {

    private MapServiceProvider() {
    }

    /** A place on the map (an order's start, end or stop). */
    public interface Poi {
    }
}
