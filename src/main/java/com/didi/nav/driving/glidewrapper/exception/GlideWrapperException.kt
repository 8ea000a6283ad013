package com.didi.nav.driving.glidewrapper.exception

/**
 * 图片加载失败的原因
 */
class GlideWrapperException(message: String?, cause: Throwable? = null) : Exception(message, cause)
