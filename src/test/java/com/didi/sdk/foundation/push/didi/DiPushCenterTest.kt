/*
 * Tests the push center under Robolectric. Start-up leaves a push service that is initialised but
 * not connected. Signing in connects it, signing out disconnects it, and a connection-state
 * listener records each reported state. Incoming packets go through PushRecvDataManager.dispatch,
 * so they take the same path as real pushes to DMC, common and dynamic listeners, and a marketing
 * push becomes a HomeMsg on the message bus. Sending checks the city id a packet goes out with and
 * that consecutive sends get consecutive sequence numbers.
 */
package com.didi.sdk.foundation.push.didi

import app.push.MessageListener
import app.push.PushServiceImpl
import app.push.DiPushService
import com.didi.sdk.business.api.AccountApi
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didi.unifylogin.api.OneLoginFacade
import com.squareup.wire.Wire
import dmc.DmcMsg
import message.MessageBus
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushapi.CommonMessageListener
import pushapi.ConnectionStateListener
import java.math.BigInteger

/** Push set-up at start, listener management and dispatch, and sending through the push center. */
@RunWith(RobolectricTestRunner::class)
class DiPushCenterTest {

    /**
     * Payload type that the JSON "data" object of a DMC push is parsed into; only oid is read.
     */
    class Order {
        var oid: String? = null
    }

    private val received = mutableListOf<String>()

    /**
     * Hears only DMC type 7 and records the type and oid, so the oid (O1, O2, O3) shows which push
     * got through.
     */
    private val orderListener = object : MessageListener<Order> {
        override val targetMsgTypes = intArrayOf(7)
        override fun onReceived(dmcMsg: DmcMsg<Order>) {
            received.add("dmc ${dmcMsg.type} ${dmcMsg.data?.oid}")
        }
    }

    /**
     * Feeds a JSON push for the given channel into the receive manager as UTF-8 bytes, the way a
     * real packet arrives.
     */
    private fun push(type: MsgType, json: String) =
        PushRecvDataManager.getInstance().dispatch(type.value, json.toByteArray())

    /**
     * Signs out after every test so that a login in one test leaves neither a connected push nor a
     * stored account for the next.
     */
    @After
    fun logOut() {
        OneLoginFacade.loginOut()
    }

    @Test
    fun startSetsUpPushAndSignInConnectsItWithTheStoresAccount() {
        val service = PushServiceImpl.getInstance().delegate
        // Start-up must already have installed a DiPushService as the delegate and initialised it
        // before the test body runs.
        assertTrue(service is DiPushService && service.isInitialized)
        val states = mutableListOf<Boolean>()
        // Registered before login so that the state change caused by signing in is recorded.
        val stateListener = ConnectionStateListener { states.add(it) }
        DiPushCenter.addConnectionStateListener(stateListener)
        assertFalse(DiPushCenter.isConnected())

        // Signing in with uid, phone and ticket connects push, and AccountApi and the POI
        // user-info callback then return that same uid and phone from the login store.
        OneLoginFacade.login("driver-1", "13800000001", "ticket-1")
        assertTrue(PushServiceImpl.getInstance().isConnected)
        assertEquals("driver-1", AccountApi.getUid())
        assertEquals("driver-1", PoiUserInfoCallbackImpl().getUid())
        assertEquals("13800000001", PoiUserInfoCallbackImpl().getPhone())
        OneLoginFacade.loginOut()
        assertFalse(DiPushCenter.isConnected())
        assertEquals(listOf(false, true), states)
        // DiPushCenter is one shared object, so the listener is removed to keep state changes from
        // later tests out of this list.
        DiPushCenter.removeConnectionStateListener(stateListener)
    }

    @Test
    fun aMessageReachesExactlyTheListenersOfItsType() {
        // Listens for type 8 and must never fire, because every pushed message here has type 7.
        val other = object : MessageListener<Order> {
            override val targetMsgTypes = intArrayOf(8)
            override fun onReceived(dmcMsg: DmcMsg<Order>) {
                received.add("other")
            }
        }
        val common = CommonMessageListener { type, json -> received.add("common $type $json") }
        DiPushCenter.addDmcListener(orderListener)
        DiPushCenter.addDmcListener(other)
        DiPushCenter.addCommonListener(common)

        // DMC and HH_DMC both reach DMC listeners through the JSON "type" field, while COMMON
        // hands the channel value and the raw JSON text to the common listener unchanged.
        push(MsgType.DMC, """{"type": 7, "data": {"oid": "O1"}}""")
        push(MsgType.HH_DMC, """{"type": 7, "data": {"oid": "O2"}}""")
        push(MsgType.COMMON, """{"n": 1}""")
        assertEquals(listOf("dmc 7 O1", "dmc 7 O2", "common ${MsgType.COMMON.value} {\"n\": 1}"), received)

        DiPushCenter.removeDmcListener(orderListener)
        DiPushCenter.removeDmcListener(other)
        DiPushCenter.removeCommonListener(common)
        // After all three removals, further pushes on either channel add nothing, so the list
        // keeps its three entries.
        push(MsgType.DMC, """{"type": 7, "data": {"oid": "O3"}}""")
        push(MsgType.COMMON, """{"n": 2}""")
        assertEquals(3, received.size)
    }

    @Test
    fun aDynamicListenerIsRemovedAlthoughItWasRegisteredWrapped() {
        // The constructor argument 42 makes this listener accept only message type 42, so the
        // dispatch for 43 is ignored.
        val dynamic = object : AbsPushRcvDataListener(42) {
            override fun onReceived(msgType: Int, data: ByteArray?) {
                received.add(String(data!!))
            }
        }
        // With WrappingPushHandler loaded, the manager holds a wrapper and not this object.
        // Removal by the original must still find and drop that wrapper, or "c" would be recorded.
        DiPushCenter.addDynamicListener(dynamic)
        PushRecvDataManager.getInstance().dispatch(42, "a".toByteArray())
        PushRecvDataManager.getInstance().dispatch(43, "b".toByteArray())
        DiPushCenter.removeDynamicListener(dynamic)
        PushRecvDataManager.getInstance().dispatch(42, "c".toByteArray())
        assertEquals(listOf("a"), received)
    }

    @Test
    fun aMarketingPushBecomesAHomeMessageOfTheDriver() {
        // Logs in first so that the home message built from the push carries this driver's uid.
        OneLoginFacade.login("driver-2", "13800000002", "ticket-2")
        val posted = mutableListOf<HomeMsg>()
        val subscription = MessageBus.subscribe(HomeMsg::class.java) { posted.add(it) }
        push(MsgType.HH_MARKETING, """{"msg_id": "m1", "title": "Bonus week", "push_time": 1700000000}""")
        // A body that is not JSON must produce no home message and no exception, which leaves
        // exactly one posted message.
        push(MsgType.HH_MARKETING, "not json")
        MessageBus.unsubscribe(subscription)
        assertEquals(1, posted.size)
        assertEquals("Bonus week", posted[0].mTitle)
        assertEquals("driver-2", posted[0].mUid)
        // Truncated JSON makes parseHomeMsg return null.
        assertNull(push.HomeMsgPushListener().parseHomeMsg("""{"title": ["""))
    }

    @Test
    fun aBinaryMessageWithoutCityGetsTheCurrentOneAndEachSendHasItsSequence() {
        // sentPackets keeps growing across tests, so only the packets after this count belong to
        // this test.
        val before = TPushManager.getInstance().sentPackets().size
        val msg = BinaryMsg.Builder().type(5).payload(ByteString.encodeUtf8("hi")).city_id(BinaryMsg.DEFAULT_CITY_ID).build()
        // sendMessage and sendBinaryMsg use one sequence counter, so the second send's sequence is
        // the first plus one.
        val first = DiPushCenter.sendMessage(9, msg)
        val second = DiPushCenter.sendBinaryMsg(9, BinaryMsg.Builder(msg).city_id(31L).build())
        assertEquals(first.add(BigInteger.ONE), second)
        val sent = TPushManager.getInstance().sentPackets().drop(before)
        val withCity = Wire().parseFrom(sent[0].data, BinaryMsg::class.java)
        // A message built with DEFAULT_CITY_ID goes out with city_id 0 and location_cityid "0",
        // the current city here, while the explicit city 31 is kept as given.
        assertEquals(0L, withCity.city_id)
        assertEquals("0", withCity.location_cityid)
        assertEquals(31L, Wire().parseFrom(sent[1].data, BinaryMsg::class.java).city_id)
    }
}
