package com.didi.sdk.business.api;

/**
 * Types of the instant-messaging service.
 */
public final class IMServiceProvider {

    private IMServiceProvider() {
    }

    /** What the IM service reads of a chat's order. */
    public interface IMServiceFeature {
        int getStatus();

        int getType();
    }
}
