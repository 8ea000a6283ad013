/*
 * Sends shares through the Share entry points and through DefaultShareCallback. A shared callback
 * records each answer as its kind and platform, in order. sent() reads the log tag "OneKeyShare"
 * to see what reached the share SDK. panelButtons() takes the buttons of the latest dialog's
 * content layout. JUnit builds a new instance per test, so each test gets a fresh activity and
 * result list.
 */
package share

import android.app.Dialog
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import jc.ShareCallbacks
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import sharepresenter.SharePresenter
import testutil.OmegaLog

/** Shares reach the share SDK stand-in, through the app's panel where one is offered, and its answer comes back. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = ArrayList<String>()
    private val callback = object : ShareCallbacks.ShareCallback {
        override fun onComplete(platform: SharePlatform) { results.add("complete $platform") }
        override fun onError(platform: SharePlatform) { results.add("error $platform") }
        override fun onCancel(platform: SharePlatform) { results.add("cancel $platform") }
    }

    @Test
    fun aShareToOnePlatformIsSentAndAnswered() {
        Share.share(activity, OneKeyShareInfo().apply {
            platform = SharePlatform.WXCHAT_PLATFORM
            url = "https://share.test/a"
        }, callback)
        // The same platform without a url is answered with an error, and the assertion below shows
        // it comes after the first share's completion.
        Share.share(activity, OneKeyShareInfo().apply { platform = SharePlatform.WXCHAT_PLATFORM }, callback)
        // Both answers are present with no looper idling, so each is delivered before its share
        // call returns.
        assertEquals(listOf("complete WXCHAT_PLATFORM", "error WXCHAT_PLATFORM"), results)
        assertTrue(sent().first().contains("url=https://share.test/a"))
    }

    @Test
    fun aMiniProgramShareIsOfferedOnItsPlatformInThePanel() {
        Share.shareMiniProgram(activity, "Title", "Text", "https://share.test/m", null,
            JSONObject().put("appId", "wx1"), SharePlatform.WXMOMENTS_PLATFORM, callback)
        val buttons = panelButtons()
        // The panel offers only the requested platform, plus Cancel.
        assertEquals(listOf("Moments", "Cancel"), buttons.map { it.text.toString() })
        buttons[0].performClick()
        assertEquals(listOf("complete WXMOMENTS_PLATFORM"), results)
        // The sent line carries the mini-program type and the appId from the JSON extras.
        assertTrue(sent().first().contains("type=miniApp") && sent().first().contains("appId=wx1"))
        assertEquals("Moments", OmegaLog.lastAttrs("share_platform_ck").getString("platform"))
    }

    @Test
    fun aPageShareTracksItsPageAndItsCancel() {
        Share.shareWithPage(activity, ShareInfo().apply {
            url = "https://share.test/p"
            platforms = arrayListOf(SharePlatform.WXCHAT_PLATFORM, SharePlatform.WXMOMENTS_PLATFORM)
        })
        // The page attribute is the activity's simple class name.
        assertEquals("FragmentActivity", OmegaLog.lastAttrs("kf_screenshot_share_card_sw").getString("page"))
        // The last panel button is Cancel.
        panelButtons().last().performClick()
        // The cancel event is read only after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(OmegaLog.lastAttrs("kf_screenshot_share_cancel_ck"))
    }

    @Test
    fun thePanelDropsSharesWithoutPlatformAndFillsOneSlotPerListenerKind() {
        // A bare presenter is enough, since the panel only needs a context from it.
        val presenter = object : SharePresenter {
            override fun getContext() = activity
            override fun setShareInfos(infos: List<OneKeyShareInfo>) {}
        }
        val panel = DefaultShareCallback(activity, presenter)
        val selected = ArrayList<SharePlatform>()
        panel.registerListener(object : sharelistener.ShareListener.PlatformSelectedListener {
            override fun onPlatformSelected(platform: SharePlatform) { selected.add(platform) }
        })
        // An UNKNOWN platform is dropped: the listener is not told and nothing is sent.
        panel.share(OneKeyShareInfo().apply { platform = SharePlatform.UNKNOWN; url = "u" })
        panel.share(OneKeyShareInfo().apply { platform = SharePlatform.SYSTEM_PLATFORM; url = "u" })
        assertEquals(listOf(SharePlatform.SYSTEM_PLATFORM), selected)
        // Only the SYSTEM_PLATFORM share produced a log line.
        assertEquals(1, sent().size)
    }

    private fun sent() = ShadowLog.getLogsForTag("OneKeyShare").map { it.msg }

    private fun panelButtons(): List<Button> {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // The panel's buttons are the children of the first view under the dialog's content.
        val list = dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        return (0 until list.childCount).map { list.getChildAt(it) as Button }
    }
}
