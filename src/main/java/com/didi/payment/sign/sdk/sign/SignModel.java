/*
 * Builds POST requests to the pay host through request(), each carrying the stored token, and
 * sends them with NetRequestManager. requestSign keeps the returned sign id in lastSignId, and
 * querySignResult sends that id, so a status query needs an earlier successful requestSign on the
 * same instance. Both answers go through Answer, which turns a nonzero errno or missing data into
 * onFailure and otherwise runs the caller's deliver step.
 */
package com.didi.payment.sign.sdk.sign;

import android.content.Context;
import android.net.Uri;

import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

import fd.PrefsUtil;

/**
 * Talks to the pay server about signings (paths signRequest and signResult on the pay host): asks
 * for a signing's page and later for its status. Answers arrive on the main thread.
 */
public class SignModel {

    /**
     * onSuccess gets only a non-null SignResult from an answer with errno 0. onFailure gets the
     * server's errno and errmsg, or -1 when no signing was requested.
     */
    public interface SignCallback {
        void onSuccess(SignResult result);

        void onFailure(int errNo, String errMsg);
    }

    /** The pay server's answer: errno, errmsg and the signing. */
    public static class SignAnswer extends BaseNetResponse {
        public SignResult data;
    }

    private final Context context;
    /**
     * Written by requestSign's answer and read by querySignResult. Volatile, so a query from
     * another thread sees the latest id.
     */
    private volatile String lastSignId;

    public SignModel(Context context) {
        this.context = context;
    }

    /** Asks for a signing's page; a relative sign page address is taken on the pay host. */
    public void requestSign(int channelId, int bindType, String cardNo, String callBackParams,
                            Map<String, String> extra, final SignCallback callback) {
        NetParam.Builder builder = request("signRequest")
                .putParams("channel_id", channelId)
                .putParams("bind_type", bindType)
                .putParams("callback_params", callBackParams);
        if (cardNo != null) {
            builder.putParams("card_no", cardNo);
        }
        if (extra != null) {
            builder.params(extra);
        }
        // The anonymous Answer captures the caller's callback twice: once for failures in Answer
        // and once for the success path in deliver.
        NetRequestManager.getInstance().post(builder.build(), new Answer(callback) {
            @Override
            void deliver(SignResult result) {
                // The id is stored before onSuccess runs, so the callback may query the status at
                // once.
                lastSignId = result.signId;
                // A sign URL without a scheme is relative. The pay host, with a trailing "/pay"
                // removed, is put in front, so host H/pay and path /sign/x give H/sign/x.
                if (result.signUrl != null && Uri.parse(result.signUrl).getScheme() == null) {
                    result.signUrl = ReqEnv.getInstance().getPayHost().replaceAll("/pay$", "") + result.signUrl;
                }
                callback.onSuccess(result);
            }
        });
    }

    /** Asks for the status of the last signing requested. */
    public void querySignResult(final SignCallback callback) {
        // Without a stored id, fails at once with -1 and sends nothing to the server.
        if (lastSignId == null) {
            callback.onFailure(-1, "no signing requested");
            return;
        }
        NetRequestManager.getInstance().post(request("signResult").putParams("sign_id", lastSignId).build(),
                new Answer(callback) {
                    @Override
                    void deliver(SignResult result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Each request carries the token read from preferences at the time of the call, and is
     * answered on the main thread.
     */
    private NetParam.Builder request(String path) {
        return new NetParam.Builder()
                .domain(ReqEnv.getInstance().getPayHost())
                .path(path)
                .callType(NetRequestType.POST)
                .threadType(ThreadType.MAIN)
                .putParams("token", PrefsUtil.getString(context, "token"));
    }

    private abstract static class Answer implements NetRequestCallback<SignAnswer> {
        private final SignCallback callback;

        Answer(SignCallback callback) {
            this.callback = callback;
        }

        abstract void deliver(SignResult result);

        @Override
        public void onReceiveResponse(String url, SignAnswer response) {
            // errno 0 with null data still counts as a failure, reported with errno 0 and the
            // server's message.
            if (response.errno != 0 || response.data == null) {
                callback.onFailure(response.errno, response.errmsg);
            } else {
                deliver(response.data);
            }
        }

        @Override
        public void onReceiveError(String url, BaseNetResponse response) {
            // A transport or server error reaches the caller with the errno and errmsg the error
            // response holds.
            callback.onFailure(response.errno, response.errmsg);
        }
    }
}
