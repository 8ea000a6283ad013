package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * The app's switch for reporting serving orders lost to a kill, read from the toggle config.
 */
public final class SwitchConfig {

    private static final SwitchConfig INSTANCE = new SwitchConfig();

    static final String TOGGLE = "hh_driver_terminate_app_report_switch";

    private SwitchConfig() {
    }

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Apollo.getToggle(TOGGLE).allow();
    }
}
