package provider

import android.widget.ImageView
import app.glide.target.SimpleTargetWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import wrapper.TargetWrapper
import zenvoro.GlideRequest
import zenvoro.RequestBuilder

/**
 * The app's [RequestProvider]: loads through Glide. Registered in
 * META-INF/services/provider.RequestProvider.
 */
class GlideRequestProvider : RequestProvider {

    private fun <R> builder(request: GlideRequest<R>): com.bumptech.glide.RequestBuilder<R> {
        val manager: RequestManager = request.requestManager ?: request.createRequest().requestManager!!
        @Suppress("UNCHECKED_CAST")
        return manager.`as`(request.resourceClass as Class<R>).load(request.model)
    }

    override fun <R> into(request: GlideRequest<R>, imageView: ImageView) {
        builder(request).into(imageView)
    }

    override fun <R> intoTarget(request: GlideRequest<R>, targetWrapper: TargetWrapper<R>) {
        builder(request).into(SimpleTargetWrapper(targetWrapper))
    }

    /**
     * Stops the load shown in the builder's view; a builder without a view has nothing to stop.
     */
    override fun cancel(requestBuilder: RequestBuilder) {
        val view = requestBuilder.getView() ?: return
        Glide.with(view).clear(view)
    }

    /**
     * Stops the view's load and drops every scope the builder holds.
     */
    override fun clear(requestBuilder: RequestBuilder) {
        cancel(requestBuilder)
        requestBuilder.clearReferences()
    }

    override fun <R> preload(request: GlideRequest<R>) {
        builder(request).preload()
    }
}
