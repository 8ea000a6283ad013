package com.didi.sdk.business.api;

import com.didi.unifylogin.api.OneLoginFacade;

/**
 * The signed-in session's token, from the sign-in SDK; null while no one is signed in.
 */
public final class AuthService {

    private static final AuthService INSTANCE = new AuthService();

    private AuthService() {
    }

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return OneLoginFacade.getStore().getToken();
    }
}
