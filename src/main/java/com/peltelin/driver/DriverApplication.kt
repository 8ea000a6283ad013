package com.peltelin.driver

import android.app.Application
import app.service.ServiceRegistry
import app.transfer.TransferManager
import app.util.AppContextHolder
import velrivex.VelriVexService

/**
 * The app's Application, named by the manifest: runs the app's initializers at start.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        ServiceRegistry.register(VelriVexService::class.java)
        TransferManager.getInstance().start()
    }
}
