/*
 * Rewrites H5 page URLs and bridge parameter maps by removing and adding named parameters, driven
 * by two remote toggles, and reports page-load parameters. A lazily built singleton listens for
 * changes to the "hhdriver_h5_params_config" toggle. When it changes, refreshConfigs reads both
 * toggles: it sets the allow flags, keeps the URL rule JSON raw, and parses the bridge rules at
 * once. rewriteUrl picks the rule set for each URL by matching its host and path, and
 * rewriteUrlWithRules then rebuilds the query, while applyBridgeParams applies the bridge rules to
 * a map in place. Added "lat" and "lng" values come from LocationApi.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import report.H5ParamsReporter
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class WebUtils private constructor() {

    /**
     * Raw JSON object from the toggle, keyed by "authority/path", by authority or by "*", where
     * each value holds removeConfig and addConfig lists.
     */
    private var webConfig: String? = null

    /**
     * Set by parseWebConfig for the URL most recently passed to rewriteUrl, so this state is
     * shared across calls.
     */
    private var webAddConfig: List<String>? = null

    private var webRemoveConfig: List<String>? = null

    private var bridgeAddConfig: List<String>? = null

    private var bridgeRemoveConfig: List<String>? = null

    /**
     * Both flags start false and change only in refreshConfigs, which runs only when the toggle
     * listener fires.
     */
    private var isAllow: Boolean = false

    private var isBridgeAllow:Boolean = false


    private var LocationConfig :List<String>?= listOf("lat", "lng")


    fun rewriteUrl(url:String?):String?{
        var resultUrl=url
        if (isAllow&&URLUtil.isNetworkUrl(url)){
            // This must run first because it overwrites the shared lists that the next line reads.
            parseWebConfig(url)
            resultUrl=rewriteUrlWithRules(webRemoveConfig,webAddConfig,url)
        }
        return resultUrl
    }

    /**
     * 解析对HashMap数据进行移除和添加的配置
     */
    private fun parseBridgeConfig(bridgeConfig: String?) {
        if (!TextUtils.isEmpty(bridgeConfig)){
            val webParamHandled = Gson().fromJson(bridgeConfig,WebParamHandled::class.java)
            bridgeRemoveConfig = webParamHandled?.removeConfig
            bridgeAddConfig = webParamHandled?.addConfig
        }
    }
    /**
     * 只针对Url查询参数进行移除或者添加配置
     */
    private fun parseWebConfig(url: String?) {
        // When no key matches, findUrlConfig returns the text "null", which Gson turns into null,
        // so both lists become null and no URL rules apply.
        val  cfgStr = findUrlConfig(url)
        if (!TextUtils.isEmpty(cfgStr)){
            val webParamHandled = Gson().fromJson(cfgStr,WebParamHandled::class.java)
            webRemoveConfig = webParamHandled?.removeConfig
            webAddConfig = webParamHandled?.addConfig
        }
    }

    private fun findUrlConfig(url:String?):String{
        val cfg = try {
            JSON.parseObject(webConfig)
        }catch (e:Exception){
            null
        }
        var key = ""
        var value:JSONObject? = null
        var  matchFun = fun ():Boolean{
            for (k in uriCandidates(Uri.parse(url))) {
                for (s in (cfg as Map<String?, Any>).keys) {
                    if (k == s) {
                        key = s!!
                    }
                }

                if (key.isNotEmpty()) {
                    break
                }
            }
            return key.isNotEmpty()
        }
        // A missing or unparsable config leaves value null.
        if (cfg!=null){
           if (matchFun()){
               value = cfg[key] as? JSONObject
           }
        }
        return value.toString()
    }

    /**
     * 对HashMap参数进行移除和添加
     * @return 处理后的 params
     */
    fun applyBridgeParams(params:HashMap<String,Any?>):HashMap<String,Any?>{
        if (isBridgeAllow){
            // A matched entry keeps its key but gets a blank value: an Int 0 for Int, Float and
            // Double, "" for String, and null for any other type.
            bridgeRemoveConfig?.forEach { name->
                if (params.containsKey(name)){
                    params[name]= when(params[name]){
                        is Int->0
                        is String->""
                        is Float->0
                        is Double->0
                        else->null
                    }
                }
            }
            if (!bridgeAddConfig.isNullOrEmpty()){
                // Only "lat" and "lng" yield a value; it is stored as a string and overwrites any
                // existing entry, and other names are ignored.
                bridgeAddConfig?.forEach {name->
                    var value:Number?=null
                    if (name == "lat") {
                        value = LocationApi.getInstance().getLat()
                    } else if (name == "lng") {
                        value = LocationApi.getInstance().getLng()
                    }
                    value?.apply { params[name]=value.toString() }

                }
            }
        }
        return params
    }

    private fun uriCandidates(uri: Uri): ArrayList<String?> {
        val list = ArrayList<String?>()
        // For host a.com and path /x this gives "a.com/x"; a null authority or path appears as the
        // text "null" in the string.
        list.add(uri.authority + uri.path)
        list.add(uri.authority)
        list.add("*")
        return list
    }

    init {
        // Nothing is read at construction, so the flags stay false until this toggle reports a
        // change.
        HybridSpiDepsApi.addToggleListener("hhdriver_h5_params_config", object : HybridSpiDepsApi.ToggleListener {
            override fun onToggleChanged() {
                refreshConfigs()
            }
        })
    }

    private fun refreshConfigs() {
        // A toggle counts only when allow() is true and it has an experiment; otherwise the flag
        // is cleared, but earlier config values stay in place.
        val abTestResponse = HybridSpiDepsApi.getToggle("hhdriver_h5_params_config")
        var abTest : ToggleApi.Toggle?= null
        if (abTestResponse.allow()) {
            abTest = abTestResponse
        }
        val webABTest = abTest?.getExperiment()
        if (webABTest != null){
            isAllow = true
            webConfig = webABTest.getParam(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG,"{}") ?:""
        }else{
            isAllow = false
        }
        val bridgeABTestResponse = HybridSpiDepsApi.getToggle("hhdriver_h5_bridge_params")
        var bridgeAbTest : ToggleApi.Toggle?= null
        if (bridgeABTestResponse.allow()) {
            bridgeAbTest = bridgeABTestResponse
        }
        val bridgeTest = bridgeAbTest?.getExperiment()
        if (bridgeTest!=null){
            isBridgeAllow = true
            // Bridge rules are parsed here once, whereas URL rules are parsed again on each
            // rewriteUrl call.
            parseBridgeConfig(bridgeTest.getParam(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: "")
        }else{
            isBridgeAllow = false
        }

    }




    companion object {
        /**
         * Load type passed to H5ParamsReporter.report: 0 after a page has loaded and 1 for a
         * preload.
         */
        private const val H5_HAS_LOAD = 0
        private const val H5_PRE_LOAD = 1
        private const val DRIVER_H5_PARAMS_REPORT_KEY_CONFIG = "config"

        @JvmStatic
        val instance: WebUtils by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { WebUtils() }

        @JvmStatic fun reportHasLoad(url: String?) {
            reportCommonParams(url, H5_HAS_LOAD)
        }

        @JvmStatic fun reportPreLoad(url: String?) {
            reportCommonParams(url, H5_PRE_LOAD)
        }

        @JvmStatic private fun reportCommonParams(url: String?, type: Int) {
            val toggle = Apollo.getToggle("hhdriver_h5_common_params_report")
            // Reporting goes ahead only when the toggle exists, allows, and the URL is http or
            // https.
            val apolloToggle = if (toggle == null) null else if (toggle.allow() && URLUtil.isNetworkUrl(url)) {
                toggle
            } else {
                null
            }
            if (apolloToggle == null) {
                return
            }
            var uri = Uri.parse(url)
            H5ParamsReporter.report(type, uri.host, uri.path, HybridModel.parseUrlParams(url))
        }

        /**
         * uris 非空，或者不是小米 Pie 系统时返回 true
         */
        @JvmStatic fun isUriAllowed(uris: Array<Uri>?): Boolean {
            return (uris != null && uris.isNotEmpty()) || !isXiaomiPie()
        }

        // 判断是不是小米 Pie 系统
        private fun isXiaomiPie(): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.P && "Xiaomi" == Build.BRAND
        }

        private fun rewriteUrlWithRules(removeConfig:List<String>?,addConfig: List<String>?,url: String?):String?{
            // If parsing throws, the input URL is returned unchanged.
            val urlUri=runCatching {
                Uri.parse(url)
            }.getOrElse { return  url }
            val removeQueryParams = kotlin.collections.ArrayList<String>()
            if (removeConfig!=null){
                removeQueryParams.addAll(removeConfig)
            }
            val addQueryParams = kotlin.collections.ArrayList<String>()
            if (addConfig!=null){
                addQueryParams.addAll(addConfig)
            }
            var builder = urlUri.buildUpon()
            // Removal rebuilds the query from scratch, and each kept name is appended once with
            // its first value, so repeated parameters collapse to one.
            if (removeQueryParams.isNotEmpty()){
                val keys = urlUri.queryParameterNames
                builder=builder.clearQuery()
                keys?.forEach { key->
                    if (!removeQueryParams.contains(key)){
                        builder.appendQueryParameter(key,urlUri.getQueryParameter(key))
                    }
                }
            }
            addQueryParams.distinct().forEach { key->
                val existKey=urlUri.queryParameterNames.find { it ==key }
                if (existKey == null){
                    var  value:Double?=null
                    when(key){
                        "lat"->value=LocationApi.getInstance().getLat()
                        "lng"->value=LocationApi.getInstance().getLng()
                    }
                    // Names other than "lat" and "lng" have no value source and are skipped.
                    value?.apply { builder.appendQueryParameter(key,value.toString()) }
                }
            }
           return builder.build().toString()
        }



    }
}
