/*
 * Declares the callbacks an image-load target receives; GlideRequest.into passes one, typed by the
 * request's resource type R.
 */
package wrapper

import android.graphics.drawable.Drawable

/**
 * 图片加载目标：接收一次加载的生命周期回调与结果
 */
interface TargetWrapper<T> {

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onLoadCleared(placeholder: Drawable?)

    fun onResourceReady(resource: T)
}
