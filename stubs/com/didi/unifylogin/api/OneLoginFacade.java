package com.didi.unifylogin.api;

/**
 * Stand-in for the sign-in SDK's facade. sixtyninegffzhorh (the name its callers use) gives the
 * sign-in store; no one signs in here, so the store holds no token and no user id.
 */
public final class OneLoginFacade {
    private static final LoginStore STORE = new LoginStore();

    private OneLoginFacade() {
    }

    public static LoginStore sixtyninegffzhorh() {
        return STORE;
    }

    public static final class LoginStore {
        private volatile String token;
        private volatile String uid;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }
    }
}
