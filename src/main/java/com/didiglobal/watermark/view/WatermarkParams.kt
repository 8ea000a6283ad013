package com.didiglobal.watermark.view

import android.graphics.Bitmap

/** What a watermark view draws: the bitmap, tinted and turned for the layout direction; down: tiles in a staggered grid. */
data class WatermarkParams(
    val watermarkText: String?,
    val bitmap: Bitmap,
    val layoutDirection: Int,
    val tintColor: Int?,
    val down: Boolean,
)
