package com.didi.sdk.business.api.serving.handler

/**
 * 服务中订单的处理者
 */
interface ServingHandler
