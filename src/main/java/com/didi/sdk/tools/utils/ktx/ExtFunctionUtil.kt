/*
 * Provides Kotlin extensions that resolve resource ids to strings, colors, dimensions and
 * drawables through the app context from ContextHolder, convert dp to pixels, inflate layouts with
 * one shared LayoutInflater, and fetch ViewModels. They are members of ExtFunctionUtil, so callers
 * need an instance as receiver.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(ContextHolder.getApp())
        }
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: (T.() -> Unit) = { }): T {
        val viewModel = ViewModelProvider(owner).get(T::class.java)
        // Runs on every call, even when the provider returns an existing ViewModel for this owner.
        configLiveData(viewModel)

        return viewModel
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: (T.() -> Unit) = { }): T {
        val viewModel = ViewModelProvider(this).get(T::class.java)
        configLiveData(viewModel)
        return viewModel
    }

    fun Number.dpToPx(): Int {
        // Uses system metrics and truncates, for example 8 dp at density 2.0 gives 16.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
                Resources.getSystem().displayMetrics).toInt()
    }

    fun Int.inflate2(parent: ViewGroup? = null, attachToParent: Boolean = false) =
            layoutInflater.inflate(this, parent, attachToParent)

    fun Int.stringOrEmpty(): String {
        // Ids of zero or below yield an empty string instead of a lookup.
        return if (this <= 0) "" else ContextHolder.getApp().getString(this)
    }

    @ColorInt
    fun String?.parseColorOr(@ColorInt default: Int = Color.TRANSPARENT): Int {
        // Null or unparsable input falls back to default, since parse errors are caught.
        return this?.let { runCatching { Color.parseColor(it) }.getOrDefault(default) } ?: default
    }

    fun Int.dimenPixelSize(): Int {
        return ContextHolder.getApp().resources.getDimensionPixelSize(this)
    }

    fun Int.formattedString(vararg params: Any?): String {
        if (this <= 0) return ""
        return ContextHolder.getApp().resources.getString(this, *params)
    }

    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        @Suppress("UNCHECKED_CAST")
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    @ColorInt
    fun Int.colorOrZero(): Int {
        // Non-positive ids return 0, the transparent color int.
        return if (this <= 0) 0 else ContextHolder.getApp().resources.getColor(this)
    }

    fun Int.drawable(): Drawable {
        return ContextHolder.getApp().resources.getDrawable(this)
    }
}
