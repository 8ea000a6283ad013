/*
 * Builds the shared request parameters for pay calls and creates RPC services bound to one base
 * URL. buildBaseParams collects app and device fields, then order fields from payParams, then
 * session and extra values from PayBaseParamUtil. A later put replaces an earlier one with the
 * same key. Both buildSignedParams overloads hand that map, optionally with caller parameters
 * added on top, to HttpHelper.buildParams along with a request object.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import identity.SuuidUtil;

import java.util.HashMap;
import java.util.Map;

import collection.MapUtil;

import device.DeviceInfo;

public class HttpManager {
    public static final String TAG = "HttpManager";

    public Context context;
    public HttpHelper helper;
    public String baseUrl;
    public UniversalPayParams payParams;

    public HttpManager(Context context, UniversalPayParams payParams, String baseUrl) {
        // SystemUtil must be initialised first, because buildBaseParams reads the version name,
        // model, channel and IMEI through it.
        SystemUtil.init(context);
        this.context = context;
        this.helper = new HttpHelper();
        this.payParams = payParams;
        this.baseUrl = baseUrl;
    }

    public Map<String, Object> buildSignedParams(Object obj) {
        return helper.buildParams(buildBaseParams(), obj);
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appversion", SystemUtil.getVersionName(context));
        map.put("model", SystemUtil.getModel());
        map.put("os", Build.VERSION.RELEASE);
        map.put("channel", SystemUtil.getChannelId());


        if (payParams != null) {
            map.put("oid", payParams.oid);
            // Numeric fields become strings through + "", so a bid of 7 is sent as "7".
            map.put("product_id", payParams.bid + "");
            map.put("access_key_id", payParams.accessKeyId + "");
            // This token is replaced by the PayBaseParamUtil token further down whenever the try
            // block reaches that put.
            map.put("token", payParams.outToken);
        }

        // An exception stops the remaining puts in this block but keeps what was already added,
        // and the map is still returned. For example, if getSuuid throws, lang is present but
        // suuid, ddfp, uuid and everything after them are missing.
        try {
            map.put("lang", "zh-CN");
            map.put("suuid", SuuidUtil.getSuuid());
            map.put("ddfp", SystemUtil.getIMEI());
            map.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            map.put("token", PayBaseParamUtil.getParam(context, "token"));
            map.put("app_uni_id", DeviceInfo.getAppUniId(context));

            Map<String, Object> kp = PayBaseParamUtil.getExtraParams(context);
            // Extra parameters may replace any earlier key. Entries with a null key or value are
            // skipped, and other values are stored through toString.
            for (Map.Entry<String, Object> entry : kp.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // token 不写入日志
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + logMap.toString());
        return map;
    }

    public Map<String, Object> buildSignedParams(@Nullable Map<String, String> params, Object obj) {
        Map<String, String> baseParam = buildBaseParams();
        // Caller parameters are applied after the base ones, so a key in params replaces the base
        // value; a null or empty params map adds nothing.
        if (!MapUtil.isEmpty(params)) {
            baseParam.putAll(params);
        }
        return helper.buildParams(baseParam, obj);
    }

    public <T extends RpcService> T createService(Class<T> serviceApi) {
        // A new RpcServiceFactory is created on each call.
        return new RpcServiceFactory(context).create(serviceApi, baseUrl);
    }
}
