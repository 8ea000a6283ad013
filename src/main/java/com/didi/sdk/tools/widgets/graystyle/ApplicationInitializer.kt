/*
 * Declares a single hook that receives the Application so startup setup can run against it.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 灰度初始化器
 */
interface ApplicationInitializer {
    fun initialize(app: Application)
}
