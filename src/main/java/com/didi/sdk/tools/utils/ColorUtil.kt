/*
 * Replaces the alpha byte of a packed ARGB color while keeping its red, green and blue bits. The
 * Int extension members delegate to the companion functions, which do the bit work.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

class ColorUtil {

    fun Int.applyAlphaFraction(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return withAlphaFraction(this, alpha)
    }

    fun Int.applyAlpha(@IntRange(from = 0, to = 255) alpha: Int): Int {
        return withAlpha(this, alpha)
    }

    companion object {

        @JvmStatic
        fun withAlpha(
            @ColorInt color: Int,
            @IntRange(from = 0, to = 255) alpha: Int,
        ): Int {
            // Masking with 0x00FFFFFF clears the old alpha. The clamped alpha is then shifted into
            // bits 24 to 31, so 300 becomes 255 and -5 becomes 0.
            return color and 0x00FFFFFF or (min(255, max(0, alpha)) shl 24)
        }

        @JvmStatic
        fun withAlphaFraction(
            @ColorInt color: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float,
        ): Int {
            // The fraction is scaled by 255 and truncated, so 0.5 gives 127 (0x7F).
            return color and 0x00FFFFFF or (min(255, max(0, (alpha * 255).toInt())) shl 24)
        }
    }

}
