package com.didi.sdk.tools.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import androidx.annotation.ColorInt

/**
 * 文本工具
 */
object TextUtil {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** [isEmpty] under the name some callers use. */
    @JvmStatic
    fun sixtynineusentn(text: String?): Boolean = isEmpty(text)

    /**
     * Colours every part of [text] that stands between two [symbol]s and drops the symbols:
     * "a#b#c" with "#" gives "abc" with "b" coloured. An unpaired last symbol stays as text.
     */
    @JvmStatic
    fun highlight(text: String, symbol: String, @ColorInt color: Int): Spannable? {
        if (TextUtils.isEmpty(symbol)) return SpannableStringBuilder(text)
        val builder = SpannableStringBuilder()
        var from = 0
        while (true) {
            val start = text.indexOf(symbol, from)
            val end = if (start < 0) -1 else text.indexOf(symbol, start + symbol.length)
            if (start < 0 || end < 0) {
                builder.append(text.substring(from))
                return builder
            }
            builder.append(text, from, start)
            val spanStart = builder.length
            builder.append(text, start + symbol.length, end)
            builder.setSpan(ForegroundColorSpan(color), spanStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = end + symbol.length
        }
    }

    /**
     * Turns each "{part}" of [text] into an HTML font tag of [color] ("#RRGGBB"); text without
     * braces comes back unchanged, a null text gives null.
     */
    @JvmStatic
    fun colorize(text: String?, color: String): String? {
        text ?: return null
        return text.replace(Regex("\\{([^{}]*)\\}"), "<font color=\"$color\">$1</font>")
    }

    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !isEmpty(text)

    /** The text at a size (sp) and colour, bold if asked; "" for no text. */
    @JvmStatic
    fun styledText(text: CharSequence?, sizeSp: Int, @ColorInt color: Int, bold: Boolean): CharSequence {
        if (text.isNullOrEmpty()) return ""
        val styled = SpannableStringBuilder(text)
        styled.setSpan(AbsoluteSizeSpan(sizeSp, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        styled.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) styled.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styled
    }
}
