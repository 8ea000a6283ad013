package y50

import watermarkconfig.WatermarkConfigBase

/** The adapter's protocol as the watermark manager's config: the app's description it holds. */
class GlobalConfigProtocol(protocol: WatermarkProtocol) : WatermarkConfigBase by protocol.appInfo!!
