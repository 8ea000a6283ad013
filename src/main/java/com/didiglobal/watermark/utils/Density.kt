/*
 * Converts dp to whole pixels, rounding half away from zero.
 */
package com.didiglobal.watermark.utils

import android.content.Context
import android.util.TypedValue

fun dpToPx(value: Float, context: Context) = convertDpToPx(value, context)

private fun convertDpToPx(value: Float, context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
        .run { if (this >= 0) this + 0.5f else this - 0.5f }
        .toInt()
        .run {
            // 非零值向零取整为 0 时，按符号返回 1 或 -1
            if (this != 0) this else if (value == 0.0f) 0 else if (value > 0) 1 else -1
        }
}
