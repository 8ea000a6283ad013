/*
 * Extension helpers that turn resource ids into colors, dimensions, drawables, strings and
 * inflated views through the application from AppInfo, convert dp to pixels, parse color strings
 * and fetch ViewModels. Because the extensions are members of ExtFunctionUtil, callers need an
 * instance in scope, for example through with(). Both inflate helpers share one lazily built
 * LayoutInflater tied to the application context.
 */
package com.didi.sdk.foundation.tools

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

/**
 * 公共扩展方法
 * 收集公共扩展方法
 */
class ExtFunctionUtil {

    companion object {
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy {
            // Built on first inflate, so AppInfo must already hold the application by then.
            LayoutInflater.from(AppInfo.getApplication())
        }
    }

    @ColorInt
    fun Int.getColor(): Int {
        // Ids at or below zero yield 0 (transparent) instead of a resource lookup.
        return if (this <= 0) 0 else AppInfo.getApplication().resources.getColor(this)
    }

    fun Int.getDimensionPixelSize(): Int {
        return AppInfo.getApplication().resources.getDimensionPixelSize(this)
    }

    fun Number.dpToPx(): Int {
        // Uses system display metrics; 2 dp at density 2.0 gives 4 px, and toInt truncates 1.5 px
        // to 1.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    fun Int.getDrawable(): Drawable {
        return AppInfo.getApplication().resources.getDrawable(this)
    }

    fun Int.getString(): String {
        return if (this <= 0) "" else AppInfo.getApplication().getString(this)
    }

    fun Int.getFormatString(vararg params: Any?): String {
        return if (this <= 0) "" else AppInfo.getApplication().resources.getString(this, *params)
    }

    @ColorInt
    fun String?.toColor(@ColorInt default: Int = 0): Int {
        var rlt = default
        if (this != null) {
            runCatching {
                // A malformed string makes parseColor throw; runCatching swallows it, so the
                // default is returned, as it is for null.
                rlt = Color.parseColor(this)
            }
        }
        return rlt
    }

    fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false): View =
            layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 获取viewModel对象
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // The provider returns the owner's existing instance if present, so configLiveData runs
        // again on every call.
        return ViewModelProvider(this).get(T::class.java).apply {
            configLiveData()
        }
    }

    /**
     * @param owner owner
     * @param configLiveData 配置liveData
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner,
                                                    configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData()
        }
    }

    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // With attachToParent true, LayoutInflater returns the parent itself, so T must match the
        // ViewGroup.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }
}
