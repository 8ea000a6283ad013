package y50

import watermarkconfig.WatermarkConfigBase

/** The adapter's form of the host's watermark set-up: the app's description. */
interface WatermarkProtocol {
    val appInfo: WatermarkConfigBase?
}
