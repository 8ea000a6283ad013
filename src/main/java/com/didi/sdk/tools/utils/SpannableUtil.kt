/*
 * Extension functions that attach one styling span to a character range of a SpannableString and
 * return that same instance, so calls chain on one string. Every span uses
 * SPAN_INCLUSIVE_EXCLUSIVE, covering startIndex up to but not including endIndex.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import span.PxSizeSpan

/**
 * 设置绝对字体大小
 *
 * @return 返回当前要设置的SpannableString
 */
fun SpannableString.setAbsoluteSize(
    startIndex: Int,
    endIndex: Int,
    symbolFontSize: Int,
    isDp: Boolean = false
): SpannableString {
    // When isDp is true the size is read as dip, otherwise as pixels.
    val sizeSpan = AbsoluteSizeSpan(symbolFontSize, isDp)
    // Text later inserted at startIndex takes this size, text inserted at endIndex does not, and
    // setSpan rejects a range outside the text.
    setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 设置以像素为单位的字体大小
 *
 * @param symbolFontSizeInPx 字体大小（px）
 */
fun SpannableString.setScaleSpan(
    startIndex: Int,
    endIndex: Int,
    symbolFontSizeInPx: Float
): SpannableString {

    // The float pixel value is passed to PxSizeSpan unchanged.
    setSpan(PxSizeSpan(symbolFontSizeInPx), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 设置粗体显示
 *
 * @return 返回当前要设置的SpannableString
 */
fun SpannableString.setBold(startIndex: Int, endIndex: Int): SpannableString {
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 设置字体大小
 *
 * @param scale 要设定字体大小的缩放比例
 */
fun SpannableString.setRelativeSize(
    startIndex: Int,
    endIndex: Int,
    scale: Float
): SpannableString {
    // A scale of 1.5 draws the range at one and a half times the surrounding size.
    setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun CharSequence?.isEmptyText(): Boolean {
    return TextUtil.isEmpty(this)
}

/**
 * 设置字体颜色
 *
 * @param color 要设定字体颜色的ARGB值
 */
fun SpannableString.setForegroundColor(
    startIndex: Int,
    endIndex: Int,
    @ColorInt color: Int
): SpannableString {
    // The alpha byte is kept, so a color from ColorUtil.withAlpha shows translucent.
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
