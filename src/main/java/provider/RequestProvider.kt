/*
 * Five calls an image backend implements. The three that take a GlideRequest become Glide requests
 * in GlideRequestProvider, and cancel and clear act on a RequestBuilder's view.
 */
package provider

import android.widget.ImageView
import wrapper.TargetWrapper
import zenvoro.GlideRequest
import zenvoro.RequestBuilder

/**
 * 图片加载的实现方，由 [spi.ServiceLoader] 找到，[zenvoro.ZenvoRo] 的每次加载都经由它
 */
interface RequestProvider {

    fun <R> into(request: GlideRequest<R>, imageView: ImageView)

    fun <R> intoTarget(request: GlideRequest<R>, targetWrapper: TargetWrapper<R>)

    fun cancel(requestBuilder: RequestBuilder)

    fun clear(requestBuilder: RequestBuilder)

    fun <R> preload(request: GlideRequest<R>)
}
