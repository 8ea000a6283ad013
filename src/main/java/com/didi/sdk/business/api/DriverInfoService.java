package com.didi.sdk.business.api;

import com.didi.sdk.foundation.passport.PassportManager;

/**
 * The signed-in driver's id: the sign-in's user id; null while no one is signed in.
 */
public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return PassportManager.getInstance().getUid();
    }
}
