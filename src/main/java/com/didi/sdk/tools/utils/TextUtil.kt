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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文本工具
 */
object TextUtil {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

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
    /**
     * Styles every "{part}" of [text] in [color], at [sizeSp] sp and bold when asked, and drops
     * the braces; text without braces comes back unchanged, a null text gives "".
     */
    @JvmStatic
    fun highlightText(text: CharSequence?, sizeSp: Int, @ColorInt color: Int, bold: Boolean): CharSequence {
        text ?: return ""
        val builder = SpannableStringBuilder()
        var from = 0
        val source = text.toString()
        for (match in BRACED.findAll(source)) {
            builder.append(source, from, match.range.first)
            val start = builder.length
            builder.append(match.groupValues[1])
            val end = builder.length
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (sizeSp > 0) builder.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = match.range.last + 1
        }
        builder.append(source, from, source.length)
        return builder
    }

    /** [highlightText] in the colour [textStyle] names ("#RRGGBB"), at the text's own size. */
    @JvmStatic
    fun formatText(text: String?, textStyle: String): CharSequence =
        highlightText(text, 0, android.graphics.Color.parseColor(textStyle), false)

    /** [time] (ms since the epoch) as "yyyy-MM-dd HH:mm" in [locale]'s digits. */
    @JvmStatic
    fun formatTime(time: Long, locale: Locale): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(Date(time))

    private val BRACED = Regex("\\{([^{}]*)\\}")
}
