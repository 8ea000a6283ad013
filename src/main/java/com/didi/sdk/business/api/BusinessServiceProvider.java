package com.didi.sdk.business.api;

/**
 * Business types that services hand out.
 */
public final class BusinessServiceProvider {

    private BusinessServiceProvider() {
    }

    /** An order as the business services see it. */
    public interface BaseOrder {
        int getStatus();

        int getType();
    }
}
