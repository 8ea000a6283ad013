/*
 * Checks ZenvoRo's loading into an ImageView and into a TargetWrapper, and that
 * CustomTargetWrapper passes each Glide target callback on to the wrapper it holds. Recorder logs
 * every callback as text in call order, with the resource for onResourceReady. The ImageView's
 * request is read from Glide's custom view target tag, which cancel clears.
 */
package zenvoro

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.glide.target.CustomTargetWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wrapper.TargetWrapper

@RunWith(RobolectricTestRunner::class)
class ZenvoRoTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private class Recorder<T> : TargetWrapper<T> {
        val calls = mutableListOf<String>()
        override fun onStart() { calls += "start" }
        override fun onStop() { calls += "stop" }
        override fun onDestroy() { calls += "destroy" }
        override fun onLoadStarted(placeholder: Drawable?) { calls += "started" }
        override fun onLoadFailed(errorDrawable: Drawable?) { calls += "failed" }
        override fun onLoadCleared(placeholder: Drawable?) { calls += "cleared" }
        override fun onResourceReady(resource: T) { calls += "ready:$resource" }
    }

    @Test
    fun loadIntoImageViewGoesThroughGlide() {
        val imageView = ImageView(activity)
        // The file does not exist; the test checks only that a request is attached to the view,
        // not that anything loads.
        ZenvoRo.with(activity).load("file:///nowhere/pic.png").into(imageView)
        val request = imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?
        assertNotNull(request)

        ZenvoRo.with(imageView).cancel()
        // Runs the main looper so any clearing posted there is done before the tag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun targetWrapperHearsTheLoadOfAMissingSource() {
        val recorder = Recorder<Drawable>()
        // The cast picks the Context form of with, and a null source fails the load.
        ZenvoRo.with(activity as android.content.Context).load(null).into(recorder)
        shadowOf(Looper.getMainLooper()).idle()
        // Glide restarts a failed request when its page starts, so the failure may come again.
        assertEquals("failed", recorder.calls.first())
        // Only failed and start may appear, failed first, however many times the restart repeats
        // them.
        assertEquals(setOf("failed", "start"), recorder.calls.toSet())
    }

    @Test
    fun customTargetWrapperForwardsEveryCallback() {
        val recorder = Recorder<Drawable>()
        val target = CustomTargetWrapper(recorder, 10, 10)
        val red = ColorDrawable(0xFFFF0000.toInt())
        // The null model fails, giving failed, and the clear gives cleared. Each direct call after
        // that reaches the recorder in the order made.
        Glide.with(activity).load(null as String?).into(target)
        Glide.with(activity).clear(target)
        target.onResourceReady(red, null)
        target.onStop()
        target.onStart()
        target.onDestroy()
        assertEquals(listOf("failed", "cleared", "ready:$red", "stop", "start", "destroy"), recorder.calls)
    }
}
