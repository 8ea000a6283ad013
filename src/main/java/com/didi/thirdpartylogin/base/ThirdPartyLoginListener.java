/*
 * Callbacks that report an open id and union id, a full response object, or a failure exception.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

public interface ThirdPartyLoginListener {

    /**
     * @param openId  openId
     * @param unionId unionId
     */
    void onSuccess(String openId, String unionId);

    public void onResponse(ThirdPartyLoginResp response);


    void onFailure(Exception e);
}
