package com.didi.sdk.business.api

/** The log that the sign-in (passport) module writes to: the business log. */
typealias LoggerService = ApiLogManager

/** The request environment the sign-in module asks for: the app's [ReqEnv]. */
typealias RequestEnvService = ReqEnv

/** The sign-in module's toasts: the app's [ToastServiceManager]. */
typealias ToastService = ToastServiceManager

/** The pages the sign-in module opens: the app's [WebNavigator]. */
typealias WebService = WebNavigator
