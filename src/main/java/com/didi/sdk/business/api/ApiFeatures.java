package com.didi.sdk.business.api;

/**
 * Feature contracts of the business API.
 */
public final class ApiFeatures {

    private ApiFeatures() {
    }

    /** A type that offers API features. */
    public interface Provider {
    }
}
