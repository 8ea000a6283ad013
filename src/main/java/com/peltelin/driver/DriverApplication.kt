package com.peltelin.driver

import android.app.Application
import apollo.bridge.ApolloLogDelegate
import app.downloadlog.DownloadLog
import app.service.ServiceRegistry
import app.transfer.TransferManager
import app.util.AppContextHolder
import app.util.VersionLogger
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.foundation.net.NetHostSetting
import com.peltelin.driver.other.recoverreport.RecoverReportManager
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.speech.res.SpeechResManager
import com.didichuxing.apollo.sdk.Apollo
import flp.FusionLocationProvider
import com.kf.universal.base.hybrid.PayHybridModule
import omega.OmegaSdkInit
import quavara.QuavaRaFactory
import sdkinit.SdkInitializer
import storage.MMKVUtils
import velrivex.VelriVexService
import welneria.Nat64Setup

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
        FusionEngine.init(this)
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        SdkInitializer.setup(this)
        OmegaSdkInit.init(this)
        Apollo.setLogDelegate(ApolloLogDelegate)
        Apollo.init(this)
        RecoverReportManager.reportRecoverInfo()
        TtsPlayer.initContext(this)
        SpeechResManager.instance.init(this)
        DownloadLog.installLogger(null)
        ServiceRegistry.register(VelriVexService::class.java)
        TransferManager.getInstance().start()
        VersionLogger.logVersion()
        FusionLocationProvider.getInstance(this).start()
        Nat64Setup.configure()
    }
}
