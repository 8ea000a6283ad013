package com.didi.sdk.business.api;

/**
 * Callbacks of the business API layer.
 */
public final class ApiCallbacks {

    private ApiCallbacks() {
    }

    /** A listener registered with {@link ApiManager#addListener}. */
    public interface Listener {
    }
}
