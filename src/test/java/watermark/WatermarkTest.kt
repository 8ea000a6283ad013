/*
 * Checks the watermark flow on a Robolectric activity. Watermark.startWatermark fetches a
 * watermark for the signed-in driver and adds a WatermarkView to the top activity's decor view,
 * and a second fetch replaces it. A screenshot is tracked once per content path. WatermarkAdapter
 * adds nothing until its protocol gives a config. watermarkOn finds the first WatermarkView among
 * a decor view's direct children, and awaitWatermarkView runs the main looper until one appears.
 * The second driver's login is undone in finally, so later tests see no signed-in user.
 */
package watermark

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.didiglobal.watermark.lifecycle.ScreenShotObserver
import com.didiglobal.watermark.view.WatermarkView
import com.didiglobal.watermark.view.WatermarkViewManager
import com.didi.unifylogin.api.OneLoginFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.OmegaLog
import u50.WatermarkAdapter
import watermarkconfig.WatermarkConfigBase
import y50.WatermarkProtocol

/** The watermark, set up by the app's start (Watermark.init), fetched from the back-end stand-in and shown on the top activity. */
@RunWith(RobolectricTestRunner::class)
class WatermarkTest {
    @get:Rule
    val host = BackEndHost()
    private lateinit var activity: Activity

    @Before
    fun start() {
        // A fresh activity for each test, taken through setup so it is resumed and can take the
        // watermark.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun startFetchesTheWatermarkAndANewFetchReplacesItOnTheTopActivity() {
        Watermark.startWatermark()
        val view = awaitWatermarkView()
        // With nobody logged in, the fetched text starts with "Driver guest ".
        assertTrue(WatermarkViewManager.getWatermarkResponse()!!.data!!.text!!.startsWith("Driver guest "))
        assertNotNull(view.watermark)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0.15f, view.alpha, 0.001f)
        // Another driver's watermark, fetched again on the same screen, takes the old one's place.
        val decor = activity.window.decorView as ViewGroup
        OneLoginFacade.login("D3001", "13800000003", "ticket-3")
        try {
            Watermark.startWatermark()
            // Waits for two things: the stored response to be the new driver's, and the decor's
            // view to hold a different watermark object than the first one did.
            idleUntil("the new driver's watermark") {
                WatermarkViewManager.getWatermarkResponse()!!.data!!.text!!.startsWith("Driver D3001 ") &&
                    watermarkOn(decor)?.watermark.let { it != null && it !== view.watermark }
            }
        } finally {
            OneLoginFacade.loginOut()
        }
        // Exactly one WatermarkView remains, so the new watermark took the old one's place rather
        // than being stacked on it.
        assertEquals(1, (0 until decor.childCount).count { decor.getChildAt(it) is WatermarkView })
        // An add for an activity no longer on top is dropped and leaves the way free for the next.
        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        WatermarkViewManager.addWatermarkView(activity, true)
        WatermarkViewManager.addWatermarkView(next, true)
        assertNull(watermarkOn(activity.window.decorView as ViewGroup))
        assertNotNull(watermarkOn(next.window.decorView as ViewGroup))
    }

    @Test
    fun aScreenshotIsReportedOncePerPath() {
        val observer = ScreenShotObserver()
        // The same URI arrives twice. The count of Omega log lines below shows the repeat, which
        // lastAttrs alone could not.
        observer.onChange(false, Uri.parse("content://media/external/images/media/41"))
        val attrs = OmegaLog.lastAttrs("tech_watermark_takescreen_en")
        assertEquals("Activity", attrs.getString("page_id"))
        observer.onChange(false, Uri.parse("content://media/external/images/media/41"))
        assertEquals(1, ShadowLog.getLogsForTag("Omega").count { it.msg.contains("tech_watermark_takescreen_en") })
    }

    @Test
    fun theAdapterNeedsTheAppsDescriptionAndThenShowsOrHidesTheWatermark() {
        // A protocol with no appInfo gives refresh nothing to build from, so no watermark is
        // added.
        WatermarkAdapter.init(object : WatermarkProtocol {
            override val appInfo: WatermarkConfigBase? = null
        })
        WatermarkAdapter.refresh()
        // There is nothing to wait for, so a short sleep and an idle give any background work time
        // to finish before the check that no watermark was added.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(watermarkOn(activity.window.decorView as ViewGroup))
        WatermarkAdapter.init(object : WatermarkProtocol {
            // config() runs Watermark.init first, so the holder has a config to return.
            override val appInfo = config()
        })
        WatermarkAdapter.refresh()
        val view = awaitWatermarkView()
        // showWatermark(false) sets the existing view to GONE.
        WatermarkAdapter.showWatermark(false)
        assertEquals(View.GONE, view.visibility)
    }

    private fun config(): WatermarkConfigBase {
        Watermark.init(RuntimeEnvironment.getApplication())
        return config.WatermarkConfigHolder.config()!!.base
    }

    private fun awaitWatermarkView(): WatermarkView {
        val decor = activity.window.decorView as ViewGroup
        idleUntil("a watermark on the top activity") { watermarkOn(decor) != null }
        return watermarkOn(decor)!!
    }

    /**
     * Only direct children are searched, so a WatermarkView nested deeper is not found.
     */
    private fun watermarkOn(decor: ViewGroup) =
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<WatermarkView>().firstOrNull()
}
