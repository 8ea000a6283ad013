/*
 * Registers the app's location, logger, request-environment, toast and web services with the
 * sign-in SDK under fixed keys; init runs at start.
 */
package com.didi.sdk.foundation.passport

import com.didi.unifylogin.api.OneLoginFacade

/**
 * 启动时把应用的定位、日志、请求环境、Toast 与网页服务交给登录（passport）SDK
 */
object PassportDeps {

    @JvmStatic
    fun init() {
        OneLoginFacade.setServiceSupplier("location", LocationInitializer)
        OneLoginFacade.setServiceSupplier("logger", LoggerInitializer)
        OneLoginFacade.setServiceSupplier("request_env", RequestEnvInitializer)
        OneLoginFacade.setServiceSupplier("toast", ToastServiceInitializer)
        OneLoginFacade.setServiceSupplier("web", WebServiceInitializer)
    }
}
