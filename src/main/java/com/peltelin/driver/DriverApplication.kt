package com.peltelin.driver

import android.app.Application
import app.util.AppContextHolder
import app.util.VersionLogger
import com.didi.sdk.business.api.ForegroundMonitor

/**
 * The app's Application, named by the manifest: runs the app's initializers at start.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        ForegroundMonitor.getInstance().init(this)
        VersionLogger.logVersion()
    }
}
