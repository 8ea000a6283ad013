package com.peltelin.driver

import android.app.Application
import app.util.AppContextHolder
import quavara.QuavaRaFactory
import storage.MMKVUtils

/**
 * The app's Application, named by the manifest: runs the app's initializers at start.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        QuavaRaFactory.init(QuavaRaFactory.createDefaultConfig())
        MMKVUtils.initialize()
    }
}
