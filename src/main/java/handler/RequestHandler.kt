/*
 * Declares operations on GlideRequest builders: loading a request into an ImageView or a
 * TargetWrapper, preloading a request, and clearing or cancelling work through a GlideRequests
 * instance.
 */
package handler

import android.widget.ImageView

import zenvoro.GlideRequest
import request.GlideRequests

import wrapper.TargetWrapper

import annotations.Keep2

@Keep2
interface RequestHandler {

    /**
     * Clear
     */
    fun clear(builder: GlideRequests)

    /**
     * Preload.
     */
    fun <R> preload(builder: GlideRequest<R>)

    /**
     * Into image view.
     */
    fun <R> intoImageView(requestBuilder: GlideRequest<R>, imageView: ImageView)

    /**
     * Into target.
     */
    fun <R> intoTarget(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>)

    /**
     * Cancel.
     */
    fun cancel(builder: GlideRequests)
}
