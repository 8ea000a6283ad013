/*
 * Collects the hosts for an image request (context, platform activity, FragmentActivity, support
 * fragment, platform fragment, view) through chained setters. Each factory call then passes all
 * six, including any left null, to a new GlideRequest. The builder's own state never changes in
 * those calls, so one builder can produce several requests. cancel and clear hand the builder
 * itself to ZenvoRo.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.FragmentActivity

import java.io.File

/**
 * Setting more than one host is allowed; nothing here picks one, since every field is forwarded as
 * is.
 */
class WrapperBuilder {
    private var context: Context? = null
    private var activity: Activity? = null
    private var fragmentActivity: FragmentActivity? = null
    private var xFragment: androidx.fragment.app.Fragment? = null
    private var fragment: Fragment? = null
    private var view: View? = null

    fun setContext(context: Context): WrapperBuilder {
        this.context = context
        return this
    }

    fun setActivity(activity: Activity): WrapperBuilder {
        this.activity = activity
        return this
    }

    fun setFragmentActivity(activity: FragmentActivity): WrapperBuilder {
        this.fragmentActivity = activity
        return this
    }

    fun setSupportFragment(xFragment: androidx.fragment.app.Fragment): WrapperBuilder {
        this.xFragment = xFragment
        return this
    }

    fun setFragment(fragment: Fragment): WrapperBuilder {
        this.fragment = fragment
        return this
    }

    fun setView(view: View): WrapperBuilder {
        this.view = view
        return this
    }

    fun getView(): View? {
        return view
    }

    /**
     * A null url is forwarded unchanged to request.load before createRequest runs.
     */
    fun load(url: String?): GlideRequest<Drawable> {
        val request = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view)
        request.load(url)
        request.createRequest()
        return request
    }

    /**
     * Same as load but with no url set on the request.
     */
    fun createRequest(): GlideRequest<Drawable> {
        val request = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view)
        request.createRequest()
        return request
    }

    /**
     * asBitmap, asFile and asDrawable only call the matching type method on the new request and
     * leave createRequest to the caller.
     */
    fun asBitmap(): GlideRequest<Bitmap> {
        val request = GlideRequest<Bitmap>(context, activity, fragmentActivity, xFragment, fragment, view)
        request.asBitmap()
        return request
    }

    fun asFile(): GlideRequest<File> {
        val request = GlideRequest<File>(context, activity, fragmentActivity, xFragment, fragment, view)
        request.asFile()
        return request
    }

    fun asDrawable(): GlideRequest<Drawable> {
        val request = GlideRequest<Drawable>(context, activity, fragmentActivity, xFragment, fragment, view)
        request.asDrawable()
        return request
    }

    /**
     * ZenvoRo receives this builder, so it can read the same hosts through the getters below.
     */
    fun cancel() {
        ZenvoRo.cancel(this)
    }

    fun clear() {
        ZenvoRo.clear(this)
    }

    /**
     * Requests already built keep the references they were given; later factory calls pass all six
     * hosts as null.
     */
    fun clearReferences() {
        context = null
        activity = null
        fragmentActivity = null
        xFragment = null
        fragment = null
        view = null
    }

    // Getters
    fun getContext(): Context? = context
    fun getActivity(): Activity? = activity
    fun getFragmentActivity(): FragmentActivity? = fragmentActivity
    fun getSupportFragment(): androidx.fragment.app.Fragment? = xFragment
    fun getFragment(): Fragment? = fragment
}
