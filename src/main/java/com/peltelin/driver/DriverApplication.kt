package com.peltelin.driver

import android.app.Application
import apollo.bridge.ApolloLogDelegate
import app.garderia.KoomManager
import app.downloadlog.DownloadLog
import app.push.DiPushService
import app.push.PushServiceImpl
import app.service.ServiceRegistry
import app.transfer.TransferManager
import app.util.AppContextHolder
import app.util.VersionLogger
import com.didi.sdk.business.api.ConfigServiceManager
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.ForegroundState
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.passport.PassportDeps
import com.didi.sdk.foundation.net.NetHostSetting
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.util.MemoryDetectManager
import omega.OmegaSdkInit
import quavara.QuavaRaFactory
import storage.MMKVUtils
import velrivex.VelriVexService

/**
 * The app's Application, named by the manifest: runs the app's initializers at start.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        ForegroundMonitor.getInstance().init(this)
        QuavaRaFactory.init(QuavaRaFactory.createDefaultConfig())
        MMKVUtils.initialize()
        NetHostSetting.init(this)
        OmegaSdkInit.init(this)
        Apollo.setLogDelegate(ApolloLogDelegate)
        Apollo.init(this)
        DownloadLog.installLogger(null)
        ServiceRegistry.register(VelriVexService::class.java)
        TransferManager.getInstance().start()
        VersionLogger.logVersion()
        // The server's biz config and the driver's online state are read again each time the app comes to the front.
        ForegroundMonitor.getInstance().addListener { state ->
            if (state == ForegroundState.FOREGROUND) {
                ConfigServiceManager.getInstance().refresh()
                OnlineStateBusinessService.getInstance().refreshOnlineStatus()
            }
        }
        MemoryDetectManager.startTimer()
        KoomManager.init(this)
        PassportDeps.init()
        ServiceRegistry.register(DiPushService::class.java)
        PushServiceImpl.getInstance().initialize()
        PushServiceImpl.getInstance().connect()
    }
}
