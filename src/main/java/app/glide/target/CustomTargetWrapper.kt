/*
 * Relays Glide's lifecycle and load callbacks on a fixed-size CustomTarget to an optional
 * TargetWrapper. Where an override calls the base method, that call runs before the wrapper is
 * told. A null wrapper leaves only the base behaviour.
 */
package app.glide.target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import wrapper.TargetWrapper

/**
 * width and height go straight to CustomTarget and set the size Glide requests for the resource.
 */
class CustomTargetWrapper<T>(private val targetWrapper: TargetWrapper<T>?, width: Int, height: Int): CustomTarget<T>(width, height) {
  override fun onDestroy() {
    super.onDestroy()
    targetWrapper?.onDestroy()
  }

  override fun onLoadCleared(placeholder: Drawable?) {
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
   * Only the resource reaches the wrapper; it is non-null by its T & Any type, and the transition
   * is dropped.
   */
  override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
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
