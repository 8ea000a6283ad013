/*
 * Holds the builder state for one image load, which ZenvoRo consumes. load sets the model, and
 * asBitmap, asFile and asDrawable set the resource class, with the last call winning.
 * createRequest fixes the RequestManager, and into or preload hand the whole request to ZenvoRo.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import wrapper.TargetWrapper
import java.io.File

/**
 * One image load: its scope (the first non-null of the six, in constructor order), its source
 * and the resource type it decodes to (Drawable unless asBitmap/asFile says otherwise).
 */
class GlideRequest<R>(
    private val context: Context?,
    private val activity: Activity?,
    private val fragmentActivity: FragmentActivity?,
    private val supportFragment: androidx.fragment.app.Fragment?,
    private val fragment: android.app.Fragment?,
    private val view: View?
) {
    /**
     * Null until load is called; load(null) also leaves it null.
     */
    var model: String? = null
        private set
    var resourceClass: Class<*> = Drawable::class.java
        private set
    var requestManager: RequestManager? = null
        private set

    fun load(url: String?): GlideRequest<R> {
        model = url
        return this
    }

    /**
     * Picks Glide's request manager for the scope; a load without one picks it at into/preload.
     */
    fun createRequest(): GlideRequest<R> {
        // If context is null but both activity and view are given, activity wins; if all six are
        // null, this throws.
        requestManager = when {
            context != null -> Glide.with(context)
            activity != null -> Glide.with(activity)
            fragmentActivity != null -> Glide.with(fragmentActivity)
            supportFragment != null -> Glide.with(supportFragment)
            // android.app.Fragment is deprecated, hence the suppression.
            fragment != null -> @Suppress("DEPRECATION") Glide.with(fragment)
            view != null -> Glide.with(view)
            else -> throw IllegalStateException("an image request needs a context, activity, fragment or view")
        }
        return this
    }

    /**
     * Changes only resourceClass; the type parameter R stays as the caller declared it.
     */
    fun asBitmap(): GlideRequest<R> {
        resourceClass = Bitmap::class.java
        return this
    }

    fun asFile(): GlideRequest<R> {
        resourceClass = File::class.java
        return this
    }

    fun asDrawable(): GlideRequest<R> {
        resourceClass = Drawable::class.java
        return this
    }

    fun into(imageView: ImageView) {
        ZenvoRo.into(this, imageView)
    }

    /**
     * The target must accept R as declared, while ZenvoRo receives the request with whatever
     * resourceClass was last set.
     */
    fun into(targetWrapper: TargetWrapper<R>) {
        ZenvoRo.intoTarget(this, targetWrapper)
    }

    fun preload() {
        ZenvoRo.preload(this)
    }
}
