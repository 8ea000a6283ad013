package com.peltelin.driver

import android.app.Application
import app.util.AppContextHolder
import com.didi.sdk.foundation.net.NetHostSetting

/**
 * The app's Application, named by the manifest: runs the app's initializers at start.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        NetHostSetting.init(this)
    }
}
