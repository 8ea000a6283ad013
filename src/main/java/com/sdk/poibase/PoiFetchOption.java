package com.sdk.poibase;

/** How many POIs a POI-list request asks for. */
public class PoiFetchOption {
    public static final int DEFAULT_MAX_COUNT = 10;

    public int maxCount = DEFAULT_MAX_COUNT;
}
