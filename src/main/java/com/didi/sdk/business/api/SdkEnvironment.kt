package com.didi.sdk.business.api

/**
 * SDK 运行环境：应用上下文，即 [AppContextService]
 */
typealias SdkEnvironment = AppContextService
