package com.didi.sdk.foundation.push.didi.listener.base

/**
 * A push listener that the push center finds in META-INF/services and registers at start; an
 * implementation is also a com.didi.sdk.dpush.AbsPushRcvDataListener.
 */
interface DiPushListener
