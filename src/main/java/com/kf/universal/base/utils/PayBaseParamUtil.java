package com.kf.universal.base.utils;

import android.content.Context;

import com.didi.unifylogin.api.OneLoginFacade;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

/** The parameters that the app hands the pay module: uuid, the sign-in token, extra ones. */
public final class PayBaseParamUtil {
    private PayBaseParamUtil() {
    }

    /** "uuid": this install's id; "token": the signed-in user's token ("" when not signed in). */
    public static String getParam(Context context, String key) {
        if ("uuid".equals(key)) {
            return DeviceInfo.getAppUniId(context);
        }
        if ("token".equals(key)) {
            String token = OneLoginFacade.getStore().getToken();
            return token == null ? "" : token;
        }
        return "";
    }

    /** Extra parameters the app adds to every pay request; it adds none. */
    public static Map<String, Object> getExtraParams(Context context) {
        return new HashMap<>();
    }
}
