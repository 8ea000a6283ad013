/*
 * Receives raw push payloads on five channels and hands them to app listeners. Each class is an
 * AbsPushRcvDataListener bound to one MsgType value, and the HH classes reuse their parent's
 * handling on another channel. Common payloads reach listeners as UTF-8 text. DMC payloads are
 * parsed, matched on their type and read with Gson. Marketing payloads become a JSONObject.
 */
package com.didi.sdk.foundation.push.didi.listener

import app.push.MessageListener
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import dmc.DmcMsg
import org.json.JSONException
import org.json.JSONObject
import pushapi.CommonMessageListener
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet

/** The common push channel: each message's JSON text goes to every common listener. */
open class CommonDiPushListenerInner(type: MsgType = MsgType.COMMON) : AbsPushRcvDataListener(type.value) {
    /**
     * A copy-on-write set, so a listener added twice is held once, and adding or removing one
     * during delivery leaves the running forEach on its snapshot.
     */
    private val listeners = CopyOnWriteArraySet<CommonMessageListener>()

    fun addListener(listener: CommonMessageListener) = listeners.add(listener)

    fun removeListener(listener: CommonMessageListener) = listeners.remove(listener)

    override fun onReceived(msgType: Int, data: ByteArray?) {
        // A null payload reaches no listener.
        val json = data?.toString(Charsets.UTF_8) ?: return
        listeners.forEach { it.onMessage(msgType, json) }
    }
}

class HhCommonDiPushListenerInner : CommonDiPushListenerInner(MsgType.HH_COMMON)

/**
 * The DMC push channel: a message {"type": n, "data": {...}} goes to each listener whose target
 * types hold n, its data read into the type the listener's MessageListener<T> names.
 */
open class DmcDiPushListenerInner(type: MsgType = MsgType.DMC) : AbsPushRcvDataListener(type.value) {
    private val listeners = CopyOnWriteArraySet<MessageListener<*>>()
    private val gson = Gson()

    fun addListener(listener: MessageListener<*>) = listeners.add(listener)

    fun removeListener(listener: MessageListener<*>) = listeners.remove(listener)

    override fun onReceived(msgType: Int, data: ByteArray?) {
        val message = try {
            // A null payload returns before parsing; text that is not a JSON object fails here and
            // is logged.
            JsonParser.parseString(data?.toString(Charsets.UTF_8) ?: return).asJsonObject
        } catch (e: RuntimeException) {
            ApiLogManager.getLogger().error("DmcPush", "unreadable DMC message", e)
            return
        }
        // A message without a "type" member reaches no listener.
        val type = message.get("type")?.asInt ?: return
        listeners.filter { type in it.targetMsgTypes }.forEach { deliver(it, type, message.get("data")) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> deliver(listener: MessageListener<T>, type: Int, data: JsonElement?) {
        try {
            // The Gson target comes from dataType. A listener class that declares
            // MessageListener<Foo> directly gets a Foo. One that inherits it through a superclass,
            // or leaves T as a type variable, gets the raw JsonElement. An absent "data" gives
            // null.
            listener.onReceived(DmcMsg(type, gson.fromJson<T>(data, dataType(listener.javaClass))))
        } catch (e: Throwable) {
            ApiLogManager.getLogger().error("DmcPush", "listener failed: ${listener.javaClass.name}", e)
        }
    }

    /** The T of MessageListener<T> that the listener's class declares; JsonElement when unknown. */
    private fun dataType(type: Class<*>): Type =
        type.genericInterfaces.filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == MessageListener::class.java }
            ?.actualTypeArguments?.get(0)?.takeIf { it is Class<*> || it is ParameterizedType }
            ?: JsonElement::class.java
}

class HhDmcDiPushListenerInner : DmcDiPushListenerInner(MsgType.HH_DMC)

/** The marketing push channel: each message's JSON object goes to onDataReceived (null when unreadable). */
open class HhMarketingMsgDiPushListener : AbsPushRcvDataListener(MsgType.HH_MARKETING.value), DiPushListener {
    override fun onReceived(msgType: Int, data: ByteArray?) {
        val json = try {
            // Null data, or text that is not a JSON object, gives null.
            data?.let { JSONObject(it.toString(Charsets.UTF_8)) }
        } catch (e: JSONException) {
            null
        }
        onDataReceived(json)
    }

    /**
     * Does nothing; subclasses override it to use the message.
     */
    open fun onDataReceived(data: JSONObject?) {
    }
}
