package com.peltelin.driver.order_serving.serving.biz;

import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.order_serving.serving.model.NGetVirtualPhoneResponse;

/**
 * The serving order's requests to the back end.
 */
public class RequestHttpBiz {

    /** Asks for the protected number of the order's passenger (path dGetVirtualPhone). */
    public Object getVirtualPhone(String orderId, NetRequestCallback<NGetVirtualPhoneResponse> callback) {
        NetParam param = new NetParam.Builder()
                .domain(ReqEnv.getInstance().getGlobalUrlConfig())
                .path("dGetVirtualPhone")
                .putParams("oid", orderId)
                .build();
        return NetRequestManager.getInstance().post(param, callback);
    }
}
