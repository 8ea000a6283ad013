/*
 * Sends signed pay-info calls through HttpManager to the local server run by the BackEndHost rule
 * and checks what reaches the PayServiceCallback. request builds a service from the nested
 * PayService interface, wraps the callback in HttpCallback so the body is parsed into PayInfo, and
 * idles until one callback arm has fired. The tests cover a good answer, a server errno, a stopped
 * server, and order fields that OrderStore adds to tracked events; stop clears those stored params
 * so no later test inherits them.
 */
package com.kf.universal.base.http

import com.didi.sdk.business.api.SdkCore
import com.didichuxing.foundation.rpc.RpcService
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.base.omega.OrderStore
import com.kf.universal.open.param.UniversalPayParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.BackEndHost
import testutil.BackEndHost.Companion.idleUntil
import testutil.OmegaLog

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    /**
     * Only the call shape; createService supplies the implementation.
     */
    interface PayService : RpcService {
        fun payInfo(params: Map<String, Any>, callback: RpcService.Callback<BaseResponse>)
    }

    /**
     * Defaults of null, 0 and true differ from the expected answer, so the asserts show the fields
     * were really parsed.
     */
    class PayInfo {
        var oid: String? = null
        var amount = 0
        var paid = true
    }

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = BackEndHost()
    private lateinit var manager: HttpManager
    /**
     * bid 260 is what later reads back as product_id "260".
     */
    private val params = UniversalPayParams().apply { oid = "o1"; bid = 260; outToken = "out"; source = 3 }

    @Before
    fun start() {
        manager = HttpManager(app, params, SdkCore.getInstance().getConfig()!!.getPayHost())
    }

    @After
    fun stop() {
        OrderStore.setPayParams(null)
    }

    /**
     * extra is passed to buildSignedParams as extra fields, null meaning none; the pair carries
     * whichever of result and error the callback set.
     */
    private fun request(extra: Map<String, String>?): Pair<PayInfo?, Error?> {
        var result: PayInfo? = null
        var error: Error? = null
        manager.createService(PayService::class.java).payInfo(
            manager.buildSignedParams(extra, null),
            HttpCallback(app, PayInfo::class.java, object : PayServiceCallback<PayInfo> {
                override fun onSuccess(r: PayInfo) { result = r }
                override fun onFail(e: Error) { error = e }
            })
        )
        idleUntil("the pay answer") { result != null || error != null }
        return result to error
    }

    @Test
    fun aSignedRequestGetsTheOrdersPayInfo() {
        val base = manager.buildBaseParams()
        assertEquals("260", base["product_id"])
        // The base params carry an empty token in this setup.
        assertEquals("", base["token"])
        val (info, error) = request(null)
        assertNull(error)
        assertEquals("o1", info!!.oid)
        assertEquals(3250, info.amount)
        assertFalse(info.paid)
    }

    @Test
    fun serverErrorsAndTransportFailuresReachTheCallback() {
        // Order "o9" makes the server answer errno 2002, which arrives through onFail.
        assertEquals(2002, request(mapOf("oid" to "o9")).second!!.errno)
        // With the server stopped the call fails in transport, and HttpCallback reports errno -1
        // with its fixed network message.
        host.stop()
        val failure = request(null).second!!
        assertEquals(-1, failure.errno)
        assertEquals("Network error, please try again", failure.errmsg)
    }

    @Test
    fun orderEventsCarryTheStoredOrderFields() {
        // params.source is 3 yet the event attribute reads 1, so the tracked source is derived
        // from the stored params rather than copied.
        OrderStore.setPayParams(params.apply { isPrepay = true })
        OmegaUtils.trackEvent("pay_page_sw")
        val attrs = OmegaLog.lastAttrs("pay_page_sw")!!
        assertEquals("o1", attrs.getString("order_id"))
        assertEquals(1, attrs.getInt("source"))
    }
}
