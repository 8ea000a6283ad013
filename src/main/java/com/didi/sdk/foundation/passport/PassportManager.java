package com.didi.sdk.foundation.passport;

import com.didi.unifylogin.api.OneLoginFacade;

/**
 * The app's passport: the signed-in user's id from the sign-in SDK; null while no one is signed in.
 */
public final class PassportManager {

    private static final PassportManager INSTANCE = new PassportManager();

    private PassportManager() {
    }

    public static PassportManager getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return OneLoginFacade.getStore().getUid();
    }
}
