package style

/** How the watermark is drawn. */
data class WatermarkStyle(
    val alpha: Float,
    val layoutDirection: Int,
    val tintColor: Int? = null,
    val isTiled: Boolean = false,
)
