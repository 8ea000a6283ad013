/*
 * Adds Kotlin extension helpers for Android views, text and resources, mostly null-tolerant
 * wrappers that fall back to 0, null, an empty string or doing nothing instead of throwing. The
 * size and margin setters change the current layout params in place and then assign them back to
 * the view. The text helpers pass styling choices on to HighlightUtil and switch the TextView's
 * visibility based on whether there is text. The image helpers run Glide requests inside try
 * blocks, so a failed load start is dropped without notice.
 */
package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

fun View.setSize(widthPx: Int, heightPx: Int) {
    // Assigning the same params object back is what makes the view lay out again. Only changing
    // the fields would not be applied until some other layout pass happens.
    layoutParams = layoutParams.also {
        it.width = widthPx
        it.height = heightPx
    }
}

fun View.setHeight(px: Int) {
    layoutParams = layoutParams.also {
        it.height = px
    }
}

fun View.setWidth(px: Int) {
    layoutParams = layoutParams.also {
        it.width = px
    }
}

// Int.MIN_VALUE leaves that margin unchanged
fun View.setMargin(startPx: Int = Int.MIN_VALUE, topPx: Int = Int.MIN_VALUE, endPx: Int = Int.MIN_VALUE, bottomPx: Int = Int.MIN_VALUE) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
        // If the view's params are not MarginLayoutParams, the first safe call yields null and the
        // call does nothing. Each margin is set only when its argument is above the sentinel.
        if (startPx > Int.MIN_VALUE) it.marginStart = startPx
        if (topPx > Int.MIN_VALUE) it.topMargin = topPx
        if (endPx > Int.MIN_VALUE) it.marginEnd = endPx
        if (bottomPx > Int.MIN_VALUE) it.bottomMargin = bottomPx
    }?.also {
        layoutParams = it
    }
}
fun View.setMarginStart(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
        it.marginStart = px
    }?.also {
        layoutParams = it
    }
}

fun String?.highlightText(@ColorInt color: Int = 0, dp: Int = 0, font: Typeface? = null, isBold: Boolean = false): CharSequence? {
    if (this == null) return null
    return HighlightUtil.highlightWithTextSize(this, dp, color, font, isBold, null)
}

fun TextView.highLight(input: CharSequence?, @ColorInt color: Int = Color.parseColor("#FE01A2"), dp: Int = 0,
                       font: Typeface? = null, isBold: Boolean = false,
                       secondPart: HighlightUtil.HighlightRange? = null, emptyAction: ((tv: TextView) -> Unit)? = null): Boolean {
    var hasText = true
    // Blank input such as "  " runs emptyAction when one is given, or else hides the view with
    // GONE. In both cases the method returns false.
    if (input.isNullOrBlank()) {
        if (emptyAction != null) {
            emptyAction.invoke(this)
        } else {
            visibility = View.GONE
        }
        hasText = false
    } else {
        setText(HighlightUtil.highlightWithTextSize(input.toString(), dp, color, font, isBold, secondPart))
        visibility = View.VISIBLE
    }
    return hasText
}

// 检查URL是否为http协议
fun String?.isHttpUrl(): Boolean {
    return this?.lowercase()?.startsWith("http") ?: false
}

@ColorInt
fun Context?.getColor(@ColorRes colorId: Int): Int {
    // A null context or a failed lookup both give 0, which as a color int is fully transparent.
    if (this == null) return 0
    return try {
        ContextCompat.getColor(this, colorId)
    } catch (e: Throwable) {
        return 0
    }
}

fun Context?.getDrawable(@DrawableRes drawableId: Int): Drawable? {
    if (this == null) return null
    return try {
        ContextCompat.getDrawable(this, drawableId)
    } catch (e: Throwable) {
        return null
    }
}

fun Context?.getString(@StringRes strId: Int): String {
    if (this == null) return ""
    return try {
        // After the null check, this call resolves to Context's own member getString rather than
        // back to this extension, because member functions win over extensions.
        getString(strId)
    } catch (e: Throwable) {
        return ""
    }
}

fun Context?.loadUrlWithPlaceholder(url: String?, placeholder: Int = 0, imageView: ImageView) {
    if (this != null) {
        try {
            // The placeholder is shown while loading and also when the load fails. Any exception
            // thrown while starting the request, for example by Glide.with, is ignored.
            Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(imageView)
        } catch (ignore: Exception) { }
    }
}

fun Context?.loadUrlIntoTarget(url: String?, @DrawableRes placeholder: Int = 0, target: Target<Drawable>) {
    if (this != null) {
        try {
            Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(target)
        } catch (ignore: Exception) { }
    }
}

fun Context?.loadUrlIntoImageView(url: String?, imageView: ImageView) {
    if (this != null) {
        try {
            Glide.with(this).load(url).into(imageView)
        } catch (ignore: Exception) { }
    }
}
fun Context?.loadResIntoImageView(@DrawableRes drawable: Int = 0, imageView: ImageView) {
    if (this != null) {
        try {
            Glide.with(this).load(drawable).into(imageView)
        } catch (ignore: Exception) { }
    }
}

fun TextView.setGradientColor(startColor: Int, endColor: Int) {
    // The gradient width is estimated as text size times character count. For example, a 40px size
    // and 5 characters give 200px, and beyond that the end color stays fixed because of CLAMP.
    val width = paint.textSize * text.length
    val shader = LinearGradient(0f, 0f, width, paint.textSize, startColor, endColor, Shader.TileMode.CLAMP)
    paint?.shader = shader
}
