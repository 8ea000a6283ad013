package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * R is the resource type passed to onResourceReady, where it may be null.
 */
interface RequestListener<R> {
    /**
     * The exception can be null in cases where the load failed without an exception.
     */
    // Public API.
    fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    // Public API.
    fun onResourceReady(
        resource: R?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean
}
