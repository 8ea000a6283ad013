package zenvoro

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic
import provider.RequestProvider
import wrapper.TargetWrapper
import spi.ServiceLoader

/**
 * Glide
 */
object ZenvoRo {
    /**
     * Every load, cancel, clear and preload call goes through this one provider, set only by
     * loadProvider.
     */
    private lateinit var sBaseProvider: RequestProvider

    /**
     * Runs once, on first access to the object, so the provider is chosen before any builder or
     * load call.
     */
    init {
        loadProvider()
    }

    /**
     * Obtains a [RequestBuilder] for the given context.
     *
     * @param context the context the load is started from.
     *
     * @return [RequestBuilder]
     */
    @JvmStatic
    fun with(context: Context): RequestBuilder {
        // Each with call builds a new RequestBuilder, so no builder is reused across calls.
        return RequestBuilder().setContext(context)
    }

    /**
     * Obtains a [RequestBuilder] for the given support fragment.
     *
     * @param xFragment the support fragment the load is started from.
     *
     * @return [RequestBuilder]
     */
    @JvmStatic
    fun with(xFragment: Fragment): RequestBuilder {
        return RequestBuilder().setSupportFragment(xFragment)
    }

    /**
     * Obtains a [RequestBuilder] for the given fragment.
     *
     * @param fragment the fragment the load is started from.
     *
     * @return [RequestBuilder]
     */
    @JvmStatic
    fun with2(fragment: android.app.Fragment): RequestBuilder {
        return RequestBuilder().setFragment(fragment)
    }

    /**
     * Obtains a [RequestBuilder] for the given fragment activity.
     *
     * @param activity the fragment activity the load is started from.
     *
     * @return [RequestBuilder]
     */
    @JvmStatic
    fun with(activity: FragmentActivity): RequestBuilder {
        return RequestBuilder().setFragmentActivity(activity)
    }

    /**
     * Obtains a [RequestBuilder] for the given view.
     *
     * @param view the view the load is started from.
     *
     * @return [RequestBuilder]
     */
    @JvmStatic
    fun with(view: View): RequestBuilder {
        return RequestBuilder().setView(view)
    }

    /**
     * Obtains a [RequestBuilder] for the given activity.
     *
     * @param activity the activity the load is started from.
     *
     * @return [RequestBuilder]
     */
    @JvmStatic
    fun with(activity: Activity): RequestBuilder {
        return RequestBuilder().setActivity(activity)
    }

    /**
     * image load
     */
    internal fun <R> into(requestBuilder: GlideRequest<R>, targetImageView: ImageView) {
        sBaseProvider.into(requestBuilder, targetImageView)
    }

    internal fun <R> intoTarget(
        requestBuilder: GlideRequest<R>,
        targetWrapper: TargetWrapper<R>
    ) {
        sBaseProvider.intoTarget(requestBuilder, targetWrapper)
    }

    /**
     * cancel a  reuest
     */
    internal fun cancel(requestBuilder: RequestBuilder) {
        sBaseProvider.cancel(requestBuilder)
    }

    /**
     * clear a reuest
     */
    internal fun clear(requestBuilder: RequestBuilder) {
        sBaseProvider.clear(requestBuilder)
    }

    internal fun <R> preload(requestBuilder: GlideRequest<R>) {
        sBaseProvider.preload(requestBuilder)
    }

    /**
     * 通过spi 机制加载所有的RequestProvider
     */
    private fun loadProvider() {
        val serviceLoader = ServiceLoader.load(RequestProvider::class.java)
        // With several providers, the last one the loader yields replaces the others. With none,
        // the field stays unset, and the first load, cancel, clear or preload throws
        // UninitializedPropertyAccessException.
        for (provider in serviceLoader) {
            sBaseProvider = provider
        }
    }
}
