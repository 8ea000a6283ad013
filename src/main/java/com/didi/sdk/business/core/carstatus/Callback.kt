package com.didi.sdk.business.core.carstatus

/**
 * 出车/收车被拦截后的处理结果回调
 */
interface Callback
