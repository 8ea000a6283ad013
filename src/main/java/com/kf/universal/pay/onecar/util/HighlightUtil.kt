package com.kf.universal.pay.onecar.util

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * Highlights the parts of a pay text that stand in braces ("pay {12.5} yuan"), dropping the
 * braces, and an extra range of the result: colour (0 keeps the text's), size in dp (0 keeps
 * it), typeface and bold.
 */
object HighlightUtil {

    /** An extra part to highlight: [start, end) of the text without braces. */
    class HighlightRange(val start: Int, val end: Int)

    @JvmStatic
    fun highlightWithTextSize(
        text: String, dp: Int, color: Int, font: Typeface?, bold: Boolean, range: HighlightRange?
    ): CharSequence {
        val builder = SpannableStringBuilder()
        val parts = ArrayList<Pair<Int, Int>>()
        var from = 0
        while (true) {
            val open = text.indexOf('{', from)
            val close = if (open < 0) -1 else text.indexOf('}', open + 1)
            if (open < 0 || close < 0) {
                builder.append(text.substring(from))
                break
            }
            builder.append(text, from, open)
            val start = builder.length
            builder.append(text, open + 1, close)
            parts.add(start to builder.length)
            from = close + 1
        }
        if (range != null && range.start in 0..range.end && range.end <= builder.length) {
            parts.add(range.start to range.end)
        }
        for ((start, end) in parts) {
            if (color != 0) builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (dp > 0) builder.setSpan(AbsoluteSizeSpan(dp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (font != null && Build.VERSION.SDK_INT >= 28) {
                builder.setSpan(TypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
