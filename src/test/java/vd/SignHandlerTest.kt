/*
 * Checks SignHandler. sign asks the back end for a sign id, then opens a web page carrying that id
 * and the signed-in token. The outcome is checked on the next onResume and reported once to the
 * SignListener. Listener calls land in results as text, so the test can check both their count and
 * their content. The first test signs a user in through OneLoginFacade only around the sign call.
 * The second stops the host first, so the request fails.
 */
package vd

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BaseSignHandler
import com.didi.sdk.foundation.hybrid.view.WebActivity
import com.didi.unifylogin.api.OneLoginFacade
import fd.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pp.ReportConstants
import rd.SignListener
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class SignHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    @get:Rule
    val host = BackEndHost()
    private val results = mutableListOf<String>()
    private val listener = object : SignListener {
        override fun onSuccess() { results.add("signed") }
        override fun onFailure(errNo: Int, errMsg: String?) { results.add("failed $errNo") }
    }
    private val param = SignParam().apply { channelId = 183; bindType = 1; callBackParams = "from=pay_setting" }

    /**
     * Runs the main looper until done holds, using idleUntil's default limit.
     */
    private fun await(done: () -> Boolean) = idleUntil("the sign answer", done = done)

    @Test
    fun signingOpensTheSignPageWithTheSignedInTokenAndChecksTheResultOnceOnResume() {
        val handler = SignHandler(activity)
        // An onResume before any sign has nothing to check, and results stays empty.
        handler.onResume()
        OneLoginFacade.login("D-77", "13900000077", "tk-D77")
        // loginOut sits in finally so that a failing wait cannot leave the user signed in for
        // other tests.
        try {
            handler.sign(param, listener)
            await { shadowOf(activity).peekNextStartedActivity() != null || results.isNotEmpty() }
        } finally {
            OneLoginFacade.loginOut()
        }
        assertEquals("", PrefsUtil.getString(activity, "token"))
        assertEquals(listOf<String>(), results)
        // nextStartedActivity takes the intent off the queue; the peek in the wait above left it
        // in place.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals("tk-D77", page.getStringExtra("token"))
        assertEquals(ReportConstants.WEB_ACTIVITY_ACTION, page.action)
        val url = Uri.parse(page.getStringExtra(WebActivity.EXTRA_URL))
        // The page is on the back end's address at /pay/signPage, with the sign_id S1 from the
        // back end's answer.
        assertEquals(host.backEnd.address() + "/pay/signPage", url.toString().substringBefore('?'))
        assertEquals("S1", url.getQueryParameter("sign_id"))
        // Fetching the URL shows the back end serves an agreement page for that sign id.
        assertTrue(java.net.URL(url.toString()).readText().contains("Agreement signing S1"))
        assertEquals("agreementPay", url.getQueryParameter("utmCampaign"))
        assertTrue(handler.resultReceived)

        handler.onResume()
        await { results.isNotEmpty() }
        // The onResume above queried the outcome and reported not signed. This second one,
        // followed by a short sleep and an idle, must add nothing, so exactly one failure is
        // reported.
        handler.onResume()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed ${BaseSignHandler.ERROR_NOT_SIGNED}"), results)
    }

    @Test
    fun aFailedSignRequestReachesTheListenerAndOpensNoPage() {
        // With no back end, the sign request fails, the listener gets -1, and no page is started.
        host.stop()
        SignHandler(activity).sign(param, listener)
        await { results.isNotEmpty() }
        assertEquals(listOf("failed -1"), results)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
