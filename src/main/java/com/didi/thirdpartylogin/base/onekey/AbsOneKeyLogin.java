package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

/**
 * A one-key login (the carrier confirms the phone number): a third-party login that is one-key.
 */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public AbsOneKeyLogin(String loginName) {
        super(loginName);
    }

    @Override
    public boolean isOneKey() {
        return true;
    }
}
