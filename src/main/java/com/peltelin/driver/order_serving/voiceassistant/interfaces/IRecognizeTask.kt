/*
 * Recognition task lifecycle contract: initialise, toggle whether callbacks are delivered, and
 * release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    /**
     *  初始化
     */
    fun init(): IRecognizeTask

    /**
     * 设置 是否需要回调
     */
    fun setNeedCallback(needCallback: Boolean)

    /**
     * 释放
     */
    fun release()
}
