/*
 * Checks that PayHybridModule's exported methods are registered under their bridge names, and that
 * calling them through a WebActivity's FusionBridge sets the activity's result. page drains
 * WebViewPool, starts a WebActivity on a coupons URL and takes the bridge the web view registered
 * under FusionBridge.NAME. Each invoke is followed by an idle of the main looper, so the method's
 * main-thread work has run before the result intent is read.
 */
package com.kf.universal.base.hybrid

import android.app.Activity
import android.os.Looper
import bridge2.ExportMethodRegistry
import com.didi.onehybrid.jsbridge.FusionBridge
import com.didi.sdk.foundation.hybrid.view.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pool.WebViewPool

@RunWith(RobolectricTestRunner::class)
class PayHybridModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun page(): Pair<WebActivity, FusionBridge> {
        // Acquires until the pool returns null, so each page starts with an empty pool.
        while (WebViewPool.pool.acquire() != null) Unit
        val activity = Robolectric.buildActivity(
            WebActivity::class.java, WebActivity.intent(app, "http://127.0.0.1:1/pay/coupons?order_id=o1")
        ).setup().get()
        return activity to shadowOf(activity.webView!!).getJavascriptInterface(FusionBridge.NAME) as FusionBridge
    }

    @Test
    fun theExportedMethodsAreFoundByTheirBridgeNames() {
        val registry = ExportMethodRegistry(PayHybridModule.HYBRID_MODULE_NAME, setOf(PayHybridModule::class.java))
        assertNull(registry.findMethod("selectedCoupon"))
        val names = registry.toJsonArray().toString()
        listOf("selectedCoupon", "cancelSelectedCoupon", "refreshPayInfo", "selectDeduction")
            .forEach { assertTrue(names, names.contains("\"$it\"")) }
        assertEquals("selectDeduction", registry.findMethod("selectDeduction")!!.name)
        assertEquals(PayHybridModule::class.java, registry.findClass("refreshPayInfo"))
    }

    @Test
    fun aSelectedCouponIsTheResultOfThePageAndACancelKeepsTheCombination() {
        val (activity, bridge) = page()
        // The arguments are a JSON string and "7" the callback id; the page is expected to finish
        // with RESULT_OK and the coupon id as an extra.
        bridge.invoke("PayHybridModule", "selectedCoupon", "{\"coupon_id\":\"c100\",\"select_best_combination\":1}", "7")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("c100", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))

        // Cancelling on the same activity replaces the result intent: the coupon extra becomes
        // empty while select_best_combination 1 from the earlier selection stays.
        bridge.invoke("PayHybridModule", "cancelSelectedCoupon", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val cancelled = shadowOf(activity).resultIntent
        assertEquals("", cancelled.getStringExtra("para_coupons_select"))
        assertEquals(1, cancelled.getIntExtra("para_select_best_combination", -1))
    }

    @Test
    fun refreshAndDeductionHandTheirExtrasBack() {
        val (activity, bridge) = page()
        bridge.invoke("PayHybridModule", "refreshPayInfo", "{}", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("param_refresh_payinfo", false))

        // A second page keeps the deduction result apart from the refresh result of the first.
        val (other, otherBridge) = page()
        otherBridge.invoke("PayHybridModule", "selectDeduction", "{\"amount\":300}", null)
        // An unknown method name must leave the deduction result in place.
        otherBridge.invoke("PayHybridModule", "noSuchMethod", "{}", null)
        shadowOf(Looper.getMainLooper()).idle()
        // The argument JSON is handed back unchanged as the extra.
        assertEquals("{\"amount\":300}", shadowOf(other).resultIntent.getStringExtra("param_change_dachejin"))
    }
}
