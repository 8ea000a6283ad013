package com.didi.sdk.business.api

/**
 * 业务上下文：应用上下文，即 [AppContextService]
 */
typealias BusinessContextManager = AppContextService
