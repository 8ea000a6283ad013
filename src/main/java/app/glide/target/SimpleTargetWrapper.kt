/*
 * Relays Glide's SimpleTarget callbacks to an optional TargetWrapper. Every override except
 * onResourceReady runs the base method first and then forwards. Nothing is forwarded when the
 * wrapper is null.
 */
package app.glide.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import wrapper.TargetWrapper

class SimpleTargetWrapper<Z>(private val targetWrapper: TargetWrapper<Z>?): SimpleTarget<Z>() {

  override fun onDestroy() {
    super.onDestroy()
    targetWrapper?.onDestroy()
  }

  override fun onLoadCleared(placeholder: Drawable?) {
    super.onLoadCleared(placeholder)
    targetWrapper?.onLoadCleared(placeholder)
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    super.onLoadFailed(errorDrawable)
    targetWrapper?.onLoadFailed(errorDrawable)
  }

  override fun onLoadStarted(placeholder: Drawable?) {
    super.onLoadStarted(placeholder)
    targetWrapper?.onLoadStarted(placeholder)
  }

  /**
   * The resource is non-null by its Z & Any type; the transition argument is not passed on.
   */
  override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
    targetWrapper?.onResourceReady(resource)
  }

  override fun onStart() {
    super.onStart()
    targetWrapper?.onStart()
  }

  override fun onStop() {
    super.onStop()
    targetWrapper?.onStop()
  }
}
