package com.didi.payment.sign.sdk.sign;

import android.content.Context;

import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.kf.universal.base.log.LogUtil;

import rd.SignListener;

/**
 * Base of a pay channel's signing: holds the channel, the caller's listener and the pay server
 * model; reports failures, and checks a signing's status with the server when asked.
 */
public class BaseSignHandler {
    /** The server's signing is not (yet) signed. */
    public static final int ERROR_NOT_SIGNED = 2;
    private static final String TAG = "SignHandler";

    protected final Context context;
    protected int payChannel;
    protected SignListener listener;
    protected SignModel signModel;

    public BaseSignHandler(Context context) {
        this.context = context;
        this.signModel = new SignModel(context);
    }

    protected void handleSignFailure(int errNo, String errMsg) {
        LogUtil.fi(TAG, "sign failed, channel " + payChannel + ": " + errNo + " " + errMsg);
        if (listener != null) {
            listener.onFailure(errNo, errMsg);
        }
    }

    protected void onSignPageOpened() {
        LogUtil.fi(TAG, "sign page opened, channel " + payChannel);
    }

    /** Asks the pay server whether the signing went through: signed, or a failure. */
    protected void checkSignResult() {
        signModel.querySignResult(new SignModel.SignCallback() {
            @Override
            public void onSuccess(SignResult result) {
                if (SignResult.STATUS_SIGNED.equals(result.status)) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    handleSignFailure(ERROR_NOT_SIGNED, "not signed: " + result.status);
                }
            }

            @Override
            public void onFailure(int errNo, String errMsg) {
                handleSignFailure(errNo, errMsg);
            }
        });
    }
}
