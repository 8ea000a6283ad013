/*
 * Periodically writes the current time, in seconds, as the last-kill timestamp. After the process
 * dies, the stored value then lies within one interval of when it stopped.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

object RecoverReportTimer {

    private val _initFlag = AtomicBoolean(false)

    private val mRunnable = Runnable {
        val nowTime = System.currentTimeMillis() / 1000
        ServingRecoverStorage.setLastKillTimestamp(nowTime)
        ApiLogManager.getInstance().log("RecoverReportManager -> ", "更新本地时间戳（轮询）：lastTime = ${nowTime}")
    }

    fun startTimer() {
        if (_initFlag.get()) {
            ApiLogManager.getInstance().log("RecoverReportManager -> ", "already init")
            return
        }
        _initFlag.set(true)
        ApiLogManager.getInstance().log("RecoverReportManager -> ", "startTimer")
        // The interval is in seconds with a floor of 15, and the first run is immediate; e.g. a
        // configured 10 gives 15 s, while 60 stays 60 s.
        val interval = max(15, RecoverReportConfig.getInterval())
        Schedulers.scheduleAtFixedRate(mRunnable, 0L, interval * 1000L)
    }
}
