package com.didi.unifylogin.api;

/**
 * Stand-in for the sign-in SDK's facade. sixtyninegffzhorh (the name its callers use) gives the
 * sign-in store; no one signs in here, so the store holds no token.
 */
public final class OneLoginFacade {
    private static final LoginStore STORE = new LoginStore();

    private OneLoginFacade() {
    }

    public static LoginStore sixtyninegffzhorh() {
        return STORE;
    }

    /** The signed-in account; every field stays null, since no one signs in. */
    public static final class LoginStore {
        private volatile String token;
        private volatile String phone;
        private volatile String uid;
        private volatile String businessId;

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getUid() {
            return uid;
        }

        public String getBusinessId() {
            return businessId;
        }
    }
}
