/*
 * Sets the paint's text size in both the measure pass and the draw pass, so layout and drawing use
 * the same pixel size.
 */
package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 以像素为单位（可为小数）设置字体大小
 */
class PxSizeSpan(private val sizeInPx: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = sizeInPx
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSize = sizeInPx
    }
}
