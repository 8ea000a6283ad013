/*
 * Extension helpers for Android UI code. They obtain ViewModels, inflate layouts, load colors,
 * strings, dimensions and drawables through the context from ContextHolder.get(), set up
 * GradientDrawable fills, corners and strokes, fill TextViews and call Navigation. The Navigation
 * helpers share one pattern: they skip null or unavailable fragments via isFragmentUnavailable and
 * wrap the call in runCatching, so any failure becomes null. Resource-id helpers treat ids <= 0 as
 * absent. Color helpers reuse each other: the gradient helper uses parseColorOrDefault, and the
 * tint and default-resource paths use getColorById.
 */
package com.didi.sdk.tools.utils.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.didi.sdk.tools.utils.TextUtil
import kotlin.math.max
import kotlin.math.min

/**
 * 用this的ViewModelStoreOwner去获取ViewModel
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
    // Uses the receiver as the store owner, so an Activity and a Fragment inside it get separate
    // instances.
    return getViewModel(this, configLiveData)
}

/**
 * 用传入的ViewModelStoreOwner去获取ViewModel
 */
inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
    // ViewModelProvider returns the instance already held in the owner's store for this class and
    // creates one only on the first request.
    val service = ViewModelProvider(owner)[T::class.java]
    // Runs on every call, including when an existing instance is returned, so the configuration
    // must tolerate being applied repeatedly.
    service.configLiveData()
    return service
}

/**
 * T is erased, so a wrong type is not caught here and surfaces as a ClassCastException where the
 * caller uses the result.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
    // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
    // root, so T must then match this ViewGroup's type.
    return LayoutInflater.from(context).inflate(layout, this, attachToParent) as T
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.inflate(@LayoutRes layout: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): T {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from
    // and are ignored.
    return LayoutInflater.from(context).inflate(layout, parent, attachToParent) as T
}

@Suppress("UNCHECKED_CAST")
fun <T : View> Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): T {
    // The receiver is the layout id, and it is inflated with the context from ContextHolder.get()
    // rather than any view's context.
    return LayoutInflater.from(ContextHolder.get()).inflate(this, parent, attachToParent) as T
}

/**
 * 获取带透明度的Drawable
 */
@JvmOverloads
fun Int.getDrawableWithAlpha(alpha: Float): Drawable? {
    // Returns null when the id does not resolve to a drawable.
    val originDrawable = ContextCompat.getDrawable(ContextHolder.get(), this) ?: return null
    // Mutating first keeps the alpha change from reaching other drawables that share this
    // resource's constant state.
    val cloneDrawable = originDrawable.mutate()
    // Alpha is clamped to 0..1 and then scaled: 0.5 gives 127 (127.5 truncated), 1.7 gives 255 and
    // -0.2 gives 0.
    cloneDrawable.alpha = (max(min(alpha, 1F), 0F) * 255).toInt()
    return cloneDrawable
}

/**
 * 扩展GradientDrawable渐变+四个圆角设置颜色
 */
@JvmOverloads
fun GradientDrawable.applyGradientCorners4(@ColorInt startColor: Int, @ColorInt endColor: Int = startColor, gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT, topLeftRadius: Float = 0F, topRightRadius: Float = 0F, bottomRightRadius: Float = 0F, bottomLeftRadius: Float = 0F): GradientDrawable {
    this@applyGradientCorners4.apply {
        // endColor defaults to startColor, so passing one color yields a solid fill instead of a
        // gradient.
        if (startColor == endColor) {
            setColor(startColor)
        } else {
            colors = intArrayOf(startColor, endColor)
        }
        this.orientation = gradientOrientation
        // cornerRadii takes eight values, an x/y pair per corner clockwise from top-left.
        // Repeating each radius makes every corner circular.
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
    }
    // Returns the same instance so calls can be chained.
    return this@applyGradientCorners4
}

/**
 * 扩展GradientDrawable渐变+四个圆角设置颜色
 */
@JvmOverloads
fun GradientDrawable.applyColorListGradientWithCorners(colorStrList: List<String?>?, gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT, topLeftRadius: Float = 0F, topRightRadius: Float = 0F, bottomRightRadius: Float = 0F, bottomLeftRadius: Float = 0F): GradientDrawable {
    // A null, empty or single-entry list produces no gradient.
    if (colorStrList == null || colorStrList.size < 2) {
        // A single entry becomes a solid fill, and an unparsable entry gives color 0. A null or
        // empty list leaves the existing fill untouched.
        colorStrList?.getOrNull(0)?.let {
            this.setColor(it.parseColorOrDefault(0))
        }
        return this@applyColorListGradientWithCorners.apply {
            this.orientation = gradientOrientation
            cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
        }
    } else {
        // Each entry is parsed on its own, and null or invalid ones become 0. For example,
        // ["#FF0000", "bad"] gives a red-to-transparent gradient.
        this.colors = colorStrList.map {
            it.parseColorOrDefault(0)
        }.toIntArray()
        return this@applyColorListGradientWithCorners.apply {
            this.orientation = gradientOrientation
            cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
        }
    }
}

/**
 * 扩展GradientDrawable描边，四圆角色设置
 */
@JvmOverloads
fun GradientDrawable.applyStrokeCorners4(strokeWidth: Int, strokeColor: Int, topLeftRadius: Float = 0F, topRightRadius: Float = 0F, bottomRightRadius: Float = 0F, bottomLeftRadius: Float = 0F): GradientDrawable {
    // Only the stroke is set here; the fill color stays as it was.
    setStroke(strokeWidth, strokeColor)
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
    return this@applyStrokeCorners4
}

/**
 * Returns null when the fragment is null or unavailable, or when any exception is thrown, such as
 * findNavController failing outside a NavHost. Otherwise it returns popBackStack's result, which
 * is false when destinationId is not on the back stack.
 */
fun Fragment?.popBackStackTo(
    @IdRes destinationId: Int, inclusive: Boolean = false
): Boolean? {
    return kotlin.runCatching {
        (this?.takeIf { !it.isFragmentUnavailable() })?.findNavController()
            ?.popBackStack(destinationId, inclusive)
    }.getOrNull()
}

fun Fragment?.popBackStackSafely(): Boolean? {
    // Same guard as popBackStackTo, but this pops only the current destination.
    return kotlin.runCatching {
        (this?.takeIf { !it.isFragmentUnavailable() })?.findNavController()
            ?.popBackStack()
    }.getOrNull()
}

/**
 * 找到传入 View 所在的 Activity（只查找一层 ContextWrapper）
 * @receiver View
 * @return Activity
 */
fun View?.findActivity(): Activity? {
    val context: Context? = this?.context
    if (context is Activity) {
        return context
    }
    if (context is ContextWrapper) {
        // Unwraps only one level, so an Activity behind two nested wrappers yields null.
        return context.baseContext as? Activity
    }
    return null
}

/**
 * Ids <= 0 return 0 without a lookup. A positive id that does not exist still throws
 * Resources.NotFoundException.
 */
fun Int.getColorById(): Int {
    if (this <= 0) return 0
    return ContextCompat.getColor(ContextHolder.get(), this)
}

fun Int.getStringOrEmpty(): String {
    // Same <= 0 rule as getColorById, returning an empty string instead of 0.
    if (this <= 0) return ""
    return ContextHolder.get().getString(this)
}

fun Int.getFormattedString(vararg params: Any?): String {
    if (this <= 0) return ""
    // params fill the string's format specifiers, following String.format rules.
    return ContextHolder.get().resources.getString(this, *params)
}

fun Int.getDimenPixelSize(): Int {
    // This helper has no id guard, and getDimensionPixelSize rounds the dimension to whole pixels.
    return ContextHolder.get().resources.getDimensionPixelSize(this)
}

@JvmOverloads
fun Int.getTintedDrawable(@ColorInt colorInt: Int? = null): Drawable? {
    val drawable = ContextCompat.getDrawable(ContextHolder.get(), this) ?: return null
    // With no color, the drawable is returned as loaded and not mutated.
    colorInt ?: return drawable
    // Mutating before tinting keeps the tint off other users of this resource.
    return drawable.mutate().also { DrawableCompat.setTint(it, colorInt) }
}

@JvmOverloads
fun Int.getTintedDrawableRes(@ColorRes colorResId: Int? = null): Drawable? {
    val drawable = ContextCompat.getDrawable(ContextHolder.get(), this) ?: return null
    colorResId ?: return drawable
    // The color resource goes through getColorById, so a non-positive id tints with 0.
    return drawable.mutate()
        .also { DrawableCompat.setTint(it, colorResId.getColorById()) }
}

/**
 * 解析颜色字符串，解析失败或为空时返回默认颜色值
 */
fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
    // A null string skips parsing. The IllegalArgumentException that Color.parseColor throws for
    // unknown formats is caught and replaced by default.
    return this?.let { kotlin.runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default
}

/**
 * 解析颜色字符串，解析失败或为空时返回默认颜色资源对应的颜色值
 */
fun String?.parseColorOrDefaultRes(@ColorRes default: Int = android.R.color.transparent): Int {
    // The default resource is resolved only when it is needed, and getColorById's rule applies: a
    // default <= 0 gives 0.
    return this?.let { kotlin.runCatching { Color.parseColor(it) }.getOrDefault(default.getColorById()) }
        ?: default.getColorById()
}

/**
 * 扩展TextView，根据字符串是否是空
 */
@JvmOverloads
fun TextView.setTextOrElse(str: CharSequence?, styleSetter: ((TextView) -> Unit)? = null, emptyStyleSetter: ((TextView) -> Unit)? = null): Any? {
    // Null, and anything TextUtil.isEmpty reports as empty, clears the text.
    if (str == null || TextUtil.isEmpty(str.toString())) {
        this.text = ""
        // Returns emptyStyleSetter's result when one is given and null otherwise. The non-empty
        // branch returns str, so callers can tell the branches apart.
        return emptyStyleSetter?.let { it(this) }
    } else {
        this.text = str
        styleSetter?.let { it(this) }
        return str
    }
}

/**
 * 扩展TextView，根据字符串是否是空
 */
@JvmOverloads
fun TextView.setTextOrHideWith(str: CharSequence?, styleSetter: ((TextView) -> Unit)? = null): Any {
    if (str == null || TextUtil.isEmpty(str.toString())) {
        // The old text is not cleared; the view is only hidden.
        this.visibility = View.GONE
        return Unit
    } else {
        this.text = str
        styleSetter?.let { it(this) }
        // Visibility is restored after text and styling, since an earlier empty call may have
        // hidden the view.
        this.visibility = View.VISIBLE
        return str
    }
}

/**
 * 将标记字符改为颜色
 */
fun String?.highlightSpannable(targetSymbol: String, @ColorInt color: Int): Spannable {
    // A null receiver returns an empty spannable without calling TextUtil.
    if (this == null) return SpannableString("")
    return TextUtil.highlight(this, targetSymbol, color) ?: SpannableString("")
}

/**
 * 将html文本进行加载
 */
fun String?.highlightHtml(color: String): Spanned {
    // A non-null result from TextUtil.colorize is parsed as HTML in legacy mode; a null result
    // gives an empty SpannableString.
    return TextUtil.colorize(this, color)?.let {
        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
    } ?: SpannableString("")
}

/**
 * 扩展Number，数值转换为像素值，Float类型（精确到float）
 * @receiver Number 值转换
 */
fun Number.toPixelFloat() =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * 扩展Number，数值转换为像素值，Int类型（精确到int）
 * @receiver Number 值转换
 */
fun Number.toPixelInt(): Int = toPixelFloat().toInt()

/**
 * Navigate an [NavDirections] and ignore any exception
 * @receiver Fragment
 * @param navDirections NavDirections
 */
fun Fragment?.navigateSafely(navDirections: NavDirections): Unit? {
    // Returns Unit on success. It returns null when the fragment is unavailable or navigate
    // throws, for example when the action is not valid from the current destination.
    return kotlin.runCatching {
        this?.takeIf { !it.isFragmentUnavailable() }
            ?.findNavController()
            ?.navigate(navDirections)
    }.getOrNull()
}

fun Fragment?.navigateToDestination(@IdRes resId: Int, args: Bundle? = null): Unit? {
    return kotlin.runCatching {
        // Skips navigation when resId is already the current destination, so repeated calls add no
        // duplicate entry. That case also returns null, the same as a failure.
        this?.takeIf { !it.isFragmentUnavailable() }?.findNavController()
            ?.takeUnless { it.currentDestination?.id == resId }
            ?.navigate(resId, args)
    }.getOrNull()
}

/**
 * Null, removing or not-yet-added fragments all count as unavailable, which lets the
 * nullable-receiver helpers above call this directly.
 */
fun Fragment?.isFragmentUnavailable(): Boolean = this == null || this.isRemoving || !this.isAdded
