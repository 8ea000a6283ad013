/*
 * Sends a server-supplied callback request, first filling selected parameters with the device's
 * current city and coordinates. sendApiCallback builds a NetParam from the callback info and hands
 * it to BizServerConfigBiz; with no usable URL, nothing is sent.
 */
package com.didi.sdk.business.config

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.TextUtil

object CommonApiCallbackConfig {

    /**
     * 城市id
     */
    private const val EXTRA_PARAM_CITY_ID = "city_id"

    /**
     * 纬度
     */
    private const val EXTRA_PARAM_LAT = "lat"

    /**
     * 经度
     */
    private const val EXTRA_PARAM_LNG = "lng"


    @JvmStatic
    fun sendApiCallback(info: ConfigServiceProvider.ApiCallbackInfo?) {
        // Null here means the callback URL was null or empty.
        val param: NetParam? = buildNetParam(info)
        if (param != null) {
            BizServerConfigBiz.request(param)
        }
    }

    private fun buildNetParam(info: ConfigServiceProvider.ApiCallbackInfo?): NetParam? {
        if (TextUtil.isEmpty(info?.callbackUrl)) {
            return null
        }
        // 构建请求参数，请求地址和请求参数
        val builder = NetParam.Builder()
        builder.url(info?.callbackUrl)
        // Only keys the caller already put in the map are overwritten, and the writes go into that
        // same map object. If callbackParam is null, the request carries only the URL.
        info?.callbackParam?.let {paramMap ->
            if(paramMap.containsKey(EXTRA_PARAM_CITY_ID)){
                //城市id
                paramMap[EXTRA_PARAM_CITY_ID] = BusinessApi.getLocationService().getCityId()
            }
            // Latitude and longitude are replaced only as a pair; if just one key is present, both
            // keep the caller's values.
            if(paramMap.containsKey(EXTRA_PARAM_LAT) && paramMap.containsKey(EXTRA_PARAM_LNG)){
                //经度 纬度
                paramMap[EXTRA_PARAM_LAT] = BusinessApi.getLocationService().getLat()
                paramMap[EXTRA_PARAM_LNG] = BusinessApi.getLocationService().getLng()
            }
            builder.params(paramMap)
        }
        return builder.build()
    }
}
