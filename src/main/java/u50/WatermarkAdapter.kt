/*
 * Gates watermark calls behind a one-time init. Init stores the protocol and registers a
 * GlobalConfigProtocol wrapper with WatermarkManager only when the app info is supported. After
 * that, refresh and showWatermark forward to WatermarkManager only while support still holds. The
 * state lives in plain singleton fields, and every public entry point is marked MainThread.
 */
package u50

import androidx.annotation.MainThread
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.utils.WatermarkUtils
import w50.WatermarkManager
import y50.GlobalConfigProtocol
import y50.WatermarkProtocol

/**

 * @description: Watermark 能力适配入口
 */
object WatermarkAdapter {

    private const val TAG = "WatermarkAdapter"

    private var mProtocol: WatermarkProtocol? = null
    private var isInit = false

    private fun isEnable(): Boolean {
        if(!isInit) {
            return false
        }
        // Support is checked again against the stored app info on each call, not only at init.
        return WatermarkUtils.isSupported(mProtocol?.appInfo)
    }

    @MainThread
    fun init(protocol: WatermarkProtocol) {
        Logger.i(TAG, "init start")
        if (isInit) {
            return
        }

        if (!WatermarkUtils.isSupported(protocol.appInfo)) {
            // Returning before isInit is set lets a later init call try again.
            return
        }

        isInit = true
        mProtocol = protocol
        val newProtocol = GlobalConfigProtocol(protocol)
        Logger.i(TAG, "gen globalConfigProtocol: $newProtocol")
        WatermarkManager.register(newProtocol)
        Logger.i(TAG, "init end")
    }

    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.i(TAG, " refresh isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        WatermarkManager.refresh()
    }

    @MainThread
    fun showWatermark(isShow: Boolean) {
        val isEnable = isEnable()
        Logger.i(TAG, " showWatermark isShow:$isShow isEnable: $isEnable")
        if (!isEnable) {
            return
        }
        WatermarkManager.showWatermark(isShow)
    }

}
