/*
 * Starts the app's services in one fixed order on the main thread when the process is created. The
 * context holder and foreground monitor come first, then storage, network, the hybrid engine,
 * SDKs, toggles, speech, location, the watermark, the card engine, memory watchers, login and
 * push. Only the card engine's cache and preview work runs off the main thread, on an IO coroutine
 * that logs its failures instead of throwing them. A foreground listener refreshes config and
 * online state each time the app returns to the front.
 */
package com.peltelin.driver

import android.app.Application
import apollo.bridge.ApolloLogDelegate
import app.downloadlog.DownloadLog
import app.garderia.KoomManager
import app.push.DiPushService
import app.push.PushServiceImpl
import app.service.ServiceRegistry
import app.transfer.TransferManager
import app.util.AppContextHolder
import app.util.VersionLogger
import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.hummermodule.registerCasperNamespace
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.ConfigServiceManager
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.ForegroundState
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.net.NetHostSetting
import com.didi.sdk.foundation.passport.PassportDeps
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.speech.res.SpeechResManager
import com.didichuxing.apollo.sdk.Apollo
import com.kf.universal.base.hybrid.PayHybridModule
import com.lorretro.libdynamic.casper.init.casperCardsPreviewDownloadBlock
import com.lorretro.libdynamic.casper.init.initBlock
import com.peltelin.driver.other.recoverreport.RecoverReportManager
import com.peltelin.driver.util.MemoryDetectManager
import flp.FusionLocationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import omega.OmegaSdkInit
import quavara.QuavaRaFactory
import sdkinit.SdkInitializer
import storage.MMKVUtils
import velrivex.VelriVexService
import watermark.Watermark
import welneria.Nat64Setup

/**
 * The app's Application, named by the manifest: runs the app's initializers at start.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so the holder already has the context when every later call in this method
        // runs.
        AppContextHolder.init(this)
        ForegroundMonitor.getInstance().init(this)
        QuavaRaFactory.init(QuavaRaFactory.createDefaultConfig())
        MMKVUtils.initialize()
        NetHostSetting.init(this)
        FusionEngine.init(this)
        // Registers the pay module under its name with the engine started on the line above.
        FusionEngine.export(PayHybridModule.HYBRID_MODULE_NAME, PayHybridModule::class.java)
        SdkInitializer.setup(this)
        OmegaSdkInit.init(this)
        // The log delegate is set before Apollo.init, so it is already in place while init runs.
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
        Watermark.init(this)
        Watermark.startWatermark()
        // The card engine: its render namespace, then its local cache and the card preview.
        registerCasperNamespace()
        // SupervisorJob keeps a failing child from cancelling the scope. Each block has its own
        // runCatching, so if initBlock fails, casperCardsPreviewDownloadBlock still runs. Both
        // errors go to CALog. The scope is not stored anywhere, so nothing here can cancel these
        // blocks.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            runCatching { initBlock() }.onFailure { CALog.log(it) }
            runCatching { casperCardsPreviewDownloadBlock() }.onFailure { CALog.log(it) }
        }
        // The server's biz config and the driver's online state are read again each time the app comes to the front.
        ForegroundMonitor.getInstance().addListener { state ->
            if (state == ForegroundState.FOREGROUND) {
                // Runs only on a change to FOREGROUND; other states are ignored.
                ConfigServiceManager.getInstance().refresh()
                OnlineStateBusinessService.getInstance().refreshOnlineStatus()
            }
        }
        MemoryDetectManager.startTimer()
        KoomManager.init(this)
        PassportDeps.init()
        // The push service is registered first; connect is called only after initialize.
        ServiceRegistry.register(DiPushService::class.java)
        PushServiceImpl.getInstance().initialize()
        PushServiceImpl.getInstance().connect()
    }
}
