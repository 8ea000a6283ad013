/*
 * Runs a payment agreement signing flow. sign asks the inherited signModel for a signing URL; a
 * failure goes to handleSignFailure, and a success opens that URL with tracking parameters in a
 * native web page. openSignWeb sets resultReceived, so the next onResume clears the flag and calls
 * checkSignResult once.
 */
package vd;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.BaseSignHandler;
import com.didi.payment.sign.sdk.sign.SignChannel;
import com.didi.payment.sign.sdk.sign.SignModel;
import com.fin.pay.pay.FinPayPageSDK;

import fd.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rd.SignListener;

public class SignHandler extends BaseSignHandler implements SignChannel {

    public SignHandler(Context context) {
        super(context);
        payChannel = 183;
    }

    @Override
    public void sign(@NonNull SignParam signParam, SignListener signListener) {
        // Replaces any listener from an earlier sign call before the request starts.
        listener = signListener;
        // Only channel, bind type and callback params come from signParam; the other two arguments
        // are null.
        signModel.requestSign(signParam.channelId, signParam.bindType, null, signParam.callBackParams,
                null, new SignModel.SignCallback() {
                    @Override
                    public void onSuccess(SignResult result) {
                        SignHandler.notifySuccess(SignHandler.this, result);
                    }

                    @Override
                    public void onFailure(int errNo, String errMsg) {
                        SignHandler.notifyFailure(SignHandler.this, errNo, errMsg);
                    }
                });
    }

    /**
     * Static bridge from the anonymous callback to handleSignFailure on the given handler.
     */
    public static void notifyFailure(SignHandler handler, int errNo, String errMsg) {
        handler.handleSignFailure(errNo, errMsg);
    }

    public static void notifySuccess(SignHandler handler, SignResult result) {
        handler.openSignWeb(result);
    }

    /**
     * Read and cleared by onResume, so checkSignResult runs at most once per received result.
     */
    public boolean resultReceived = false;

    private void openSignWeb(@NonNull SignResult sUrlResult) {
        // Set before the empty check, so an empty URL still causes a check on the next resume.
        this.resultReceived = true;
        String signUrl = sUrlResult.signUrl;
        if (!TextUtils.isEmpty(signUrl)) {
            // append tracking parameters to the sign URL
            StringBuilder sb = new StringBuilder(signUrl);
            Map<String, String> params = new HashMap<>();
            params.put("utmSource", "pigApp");
            params.put("utmMedium", "pigPay");
            params.put("utmCampaign", "agreementPay");
            params.put("utmContent", "paySetting");
            params.put("channelId", "6019602014086021");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs follow HashMap iteration order, so for example "...&utmSource=pigApp" may
                // not come first.
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }

            // The token comes from stored preferences under the key "token".
            FinPayPageSDK.openNativeWeb(context, sb.toString(),
                    PrefsUtil.getString(context, "token"), null);
            onSignPageOpened();
        }
    }

    @Override
    public boolean isSupported() {
        // Always reports this channel as available.
        return true;
    }

    @Override
    public void onResume() {
        if (resultReceived) {
            // Cleared before checking so later resumes do not repeat the check.
            resultReceived = false;
            checkSignResult();
        }
    }

    /**
     * Result codes are ignored here.
     */
    @Override
    public void onResultCode(int code) {

    }
}
