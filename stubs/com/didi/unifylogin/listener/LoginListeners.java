package com.didi.unifylogin.listener;

/**
 * Stand-in for the sign-in SDK's listener kinds, kept by ListenerManager. The SDK tells its
 * login listeners when the driver signs in (OneLoginFacade.login) and its log-out listeners when
 * the driver signs out (OneLoginFacade.loginOut); no other kind is ever told anything here, so
 * they carry no members.
 */
public final class LoginListeners {

    private LoginListeners() {
    }

    public interface LoginOutListener {
        void onSuccess();
    }


    public interface BizLoginListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface CustomStateFragment {
    }

    public interface ExtraInfoListener {
    }

    public interface FaceListener {
    }

    public interface GetParamsListener {
    }

    public interface GlobalizationListener {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface LoadingViewListener {
    }

    public interface LocationListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface LoginInterceptor {
    }

    public interface LoginJumpListener {
    }

    public interface LoginListener {
        void onSuccess(String token);
    }

    public interface ModifyEmailListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface MultiFactorListener {
    }

    public interface PrivacyListener {
    }

    public interface SetCellListener {
    }

    public interface TokenListener {
    }

    public interface VerifyCodeListener {
    }

    public interface WebViewListener {
    }

    public interface WhatsAppListener {
    }
}
