package protocol

/** The watermark's look as configured: its alpha and its layout direction (a View layout direction). */
data class WatermarkConfig(val alpha: Float, val layoutDirection: Int)
