package com.didi.sdk.business.api;

import com.didi.unifylogin.api.OneLoginFacade;

/**
 * The signed-in driver's account: phone, uid, ticket and business id, as the sign-in SDK holds
 * them. No one signs in here (the sign-in SDK is a stand-in), so each is null until a sign-in
 * stores one.
 */
public final class UserInfoService {

    private static final UserInfoService INSTANCE = new UserInfoService();

    private UserInfoService() {
    }

    public static UserInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return OneLoginFacade.getStore().getPhone();
    }

    public String getUid() {
        return OneLoginFacade.getStore().getUid();
    }

    /** The sign-in ticket: the sign-in store's token. */
    public String getTicket() {
        return OneLoginFacade.getStore().getToken();
    }

    public String getBusinessId() {
        return OneLoginFacade.getStore().getBusinessId();
    }
}
