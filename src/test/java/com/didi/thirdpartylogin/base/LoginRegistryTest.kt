/*
 * Tests the third-party login registry: which registered providers are offered, a provider
 * answering its listener only once, and tracking events reaching the track listener off the
 * caller's thread. It also checks the services, laws and sign-out listeners the app hands to the
 * sign-in facade. ThirdPartyLoginManager holds the registry state, which is cleared after each
 * test.
 */
package com.didi.thirdpartylogin.base

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.ToastServiceManager
import com.didi.sdk.business.api.WebNavigator
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners
import eo.LawConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Third-party logins, their tracking, and what the app hands the sign-in SDK. */
@RunWith(RobolectricTestRunner::class)
class LoginRegistryTest {

    /**
     * Minimal provider with a settable availability flag. login only stores the listener, so a
     * test answers through onSuccess and onFailure.
     */
    private class Provider(name: String, var available: Boolean) : AbsThirdPartyLoginBase(name) {
        override fun getName(): String = loginName
        override fun isAvailable(): Boolean = available
        override fun getSdkVersion(): String = "1"
        override fun login(activity: Activity, listener: ThirdPartyLoginListener) {
            this.listener = listener
        }
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    }

    /**
     * The manager keeps the login list and the track listener in shared state; clearing both keeps
     * each test independent of the others.
     */
    @After
    fun clear() {
        ThirdPartyLoginManager.loginList = null
        ThirdPartyLoginManager.trackListener = null
    }

    @Test
    fun onlyAnAvailableLoginOfThatNameIsOfferedAndItAnswersOnce() {
        val wechatOff = Provider("wechat", false)
        val wechat = Provider("wechat", true)
        val google = Provider("google", false)
        // Two providers share the name wechat, and only the available one is returned, so the
        // disabled one listed first does not hide it.
        listOf(wechatOff, wechat, google).forEach(ThirdPartyLoginManager::addLogin)
        assertSame(wechat, ThirdPartyLoginManager.getAvailableLogin("wechat"))
        assertNull(ThirdPartyLoginManager.getAvailableLogin("google"))
        // A name with no available provider, or an empty name, gives null.
        assertNull(ThirdPartyLoginManager.getAvailableLogin(""))
        // refreshLoginList keeps only available providers, leaving just the enabled wechat.
        ThirdPartyLoginManager.refreshLoginList()
        assertEquals(listOf(wechat), ThirdPartyLoginManager.getLoginList())
        ThirdPartyLoginManager.removeLogin(wechat)
        // Removing the only available provider leaves none on offer.
        assertFalse(ThirdPartyLoginManager.hasAvailableLogin())

        val answers = mutableListOf<String>()
        wechat.login(Activity(), object : ThirdPartyLoginListener {
            override fun onSuccess(openId: String, unionId: String) { answers += "ok:$openId" }
            override fun onResponse(response: ThirdPartyLoginResp) {}
            override fun onFailure(e: Exception?) { answers += "failed" }
        })
        // Once success has been delivered, a later failure is ignored, so the listener answers
        // only once.
        wechat.onSuccess("o1", "u1")
        wechat.onFailure(IllegalStateException("late"))
        assertEquals(listOf("ok:o1"), answers)
    }

    @Test
    fun aTrackedEventReachesTheTrackListenerOffTheCallersThread() {
        val wechat = Provider("wechat", true)
        // Two deliveries are expected, onTrackEvent and onEvent, and the latch lets the test wait
        // for them because they arrive on another thread.
        val done = CountDownLatch(2)
        val seen = mutableListOf<String>()
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun trackFailure(event: String, base: AbsThirdPartyLoginBase) { seen += "failure:$event" }
            override fun onTrackEvent(base: AbsThirdPartyLoginBase, eventName: String, scene: String?, params: Map<String, Any>) {
                // Records event, scene, the "cost" parameter and whether this runs on a thread
                // other than the test's; synchronized because it runs off the test thread.
                synchronized(seen) { seen += "$eventName/$scene/${params["cost"]}/${Thread.currentThread() != caller}" }
                done.countDown()
            }
            override fun onEvent(base: AbsThirdPartyLoginBase, event: String, param: Map<String, Any>) {
                synchronized(seen) { seen += "event:$event" }
                done.countDown()
            }
        })
        // Tracking sends the event name, the scene and the added parameter to onTrackEvent and
        // then to onEvent.
        ThirdTrackUtil("login_sw", "home").addParam("cost", 12).track(wechat)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("login_sw/home/12/true", "event:login_sw"), seen)
        // Read at once without waiting, so trackFailure must reach the listener on the calling
        // thread.
        ThirdPartyLoginManager.trackFailure("no app", wechat)
        assertEquals("failure:no app", seen.last())
    }

    /**
     * The thread that builds the test object, which also runs its tests; it is set at
     * construction, before any test reads it.
     */
    private val caller = Thread.currentThread()

    @Test
    fun theAppHandsTheSignInSdkItsServicesLawsAndListeners() {
        // Each service name maps to the app's single instance of that service.
        assertSame(LocationService.getInstance(), OneLoginFacade.getService("location"))
        assertSame(ApiLogManager.getInstance(), OneLoginFacade.getService("logger"))
        assertSame(ReqEnv.getInstance(), OneLoginFacade.getService("request_env"))
        assertSame(ToastServiceManager.getInstance(), OneLoginFacade.getService("toast"))
        assertSame(WebNavigator.getInstance(), OneLoginFacade.getService("web"))

        val privacy = ILoginConfigApi.Law().apply { name = "Privacy"; link = "https://h5.driver.example/privacy" }
        // Laws set in LawConfig are what the facade's config API returns.
        LawConfig.setLaws(listOf(privacy))
        assertEquals(listOf(privacy), (OneLoginFacade.getConfigApi() as OneLoginFacade.ConfigApi).laws)

        var signedOut = 0
        val listener = LoginListeners.LoginOutListener { signedOut++ }
        ListenerManager.addLoginOutListener(listener)
        // The first sign-out notifies the listener and the second, after removal, does not, so the
        // count is 1 and the stored token is cleared.
        OneLoginFacade.loginOut()
        ListenerManager.removeLoginOutListener(listener)
        OneLoginFacade.loginOut()
        assertEquals(1, signedOut)
        assertNull(OneLoginFacade.getStore().token)
    }
}
