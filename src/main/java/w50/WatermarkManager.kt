package w50

/** The adapter's name for the watermark manager. */
typealias WatermarkManager = watermarkcore.WatermarkManager
