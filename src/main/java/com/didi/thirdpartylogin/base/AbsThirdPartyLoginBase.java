/*
 * Base class for one login provider. Whatever listener is stored in the listener field receives
 * only the first onSuccess or onFailure call and is then cleared, so any later result is only
 * logged. By default a provider reports itself as available and not one-key.
 */
package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class AbsThirdPartyLoginBase {
    public String loginName;
    public int loginType;
    public ThirdPartyLoginListener listener = null;
    public String sdkVersion;

    public AbsThirdPartyLoginBase(String loginName) {
        this.loginName = loginName;
    }

    public abstract String getName();

    public void log(String msg) {
        ThirdPartyLoginManager.log(msg);
    }

    //成功
    public void onSuccess(String openId, String unionId) {
        log(getName() + "获取成功");
        if (listener != null) {
            listener.onSuccess(openId, unionId);
            // The listener is cleared after one delivery, so a second result for the same login
            // does not reach the caller.
            listener = null;
        }
    }

    //拿取失败
    public void onFailure(Exception e) {
        // A null exception logs only the provider name and the failure text.
        log(getName() + "获取失败" + (e == null ? "" : e.toString()));
        if (listener != null) {
            listener.onFailure(e);
            listener = null;
        }
    }

    /**
     * 是否可用，默认支持
     */
    public boolean isAvailable() {
        return true;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public abstract String getSdkVersion();

    public boolean isOneKey() {
        return false;
    }

    public abstract void login(Activity activity, ThirdPartyLoginListener listener);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
