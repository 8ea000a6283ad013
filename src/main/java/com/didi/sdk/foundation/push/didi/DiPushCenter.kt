/*
 * Routes outgoing push messages to the transport and fans incoming push data and connection events
 * out to registered listeners. Outgoing data goes through the send methods, which may add the
 * current city and country to a BinaryMsg before handing the bytes to TPushManager. init must run
 * first: it creates the connection listener, subscribes to login changes and registers the
 * listeners, and destroy undoes these steps in the same order. While logged in, startPush opens
 * the connection if it is not already connected, and logging out stops it and clears its state.
 * The registered map pairs each data listener with the form actually added, so removal can find a
 * wrapped form.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import pushapi.CommonMessageListener
import pushapi.ConnectionStateListener
import app.push.MessageListener
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic
import spi.ServiceLoaderUtil
import annotations.Keep2

/**
 * Singleton that also acts as the login listener, so login and logout drive when the push
 * connection is started and stopped.
 */
object DiPushCenter : LoginApi.LoginListener {

    /**
     * Holds a Context, so init builds it from the application context rather than from whatever
     * Context the caller passed in.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null

    /**
     * The four built-in listeners are created lazily, on first use by registration or by the
     * add/remove methods for common and dmc listeners.
     */
    private val commonPushListener: CommonDiPushListenerInner by lazy {
        CommonDiPushListenerInner()
    }
    private val commonPushListenerHh: HhCommonDiPushListenerInner by lazy {
        HhCommonDiPushListenerInner()
    }
    private val dmcPushListener: DmcDiPushListenerInner by lazy {
        DmcDiPushListenerInner()
    }
    private val dmcPushListenerHh: HhDmcDiPushListenerInner by lazy {
        HhDmcDiPushListenerInner()
    }
    /**
     * Copy-on-write, so notifyConnectionState can iterate while listeners are added or removed,
     * and adding the same listener twice keeps one entry.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<ConnectionStateListener>()

    /** Each registered listener and what was registered for it (the PushHandler's wrapper, or itself). */
    private val registered = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    private const val TAG = "PushCenter -> "
    /**
     * Null when no implementation is found, in which case registerListener adds each listener
     * unwrapped.
     */
    private val PUSH_HANDLER: PushHandler? =
        ServiceLoaderUtil.load(PushHandler::class.java).instance

    /**
     * Sends with the numeric value of the enum, so it behaves exactly like the Int overload.
     */
    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessage(type.value, msg)
    }

    /**
     * Returns a value built from the 8-byte reserved buffer after sendData, read with signum 1 so
     * it is never negative.
     */
    @JvmStatic
    fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        val cityId = SpiDepsApi.getCityId()
        var message = bytes
        // A negative city id means no city is known, so the bytes are sent exactly as given.
        if (cityId >= 0) {
            var binaryMsg: BinaryMsg? = null
            try {
                binaryMsg = Wire().parseFrom(message, BinaryMsg::class.java)
            } catch (throwable: Exception) {
                // 解析 BinaryMsg 失败时按原始数据发送
            }
            // The rebuilt message copies only type and payload from the parsed one. Any other
            // fields are dropped before the city and country values are set.
            if (null != binaryMsg) {
                message = BinaryMsg.Builder()
                        .type(binaryMsg.type)
                        .payload(binaryMsg.payload)
                        .city_id(cityId.toLong())
                        .location_country(SpiDepsApi.getCountry())
                        .location_cityid(cityId.toString())
                        .build()
                        .toByteArray()
            }
        }

        val reserved = ByteArray(8)
        TPushManager.getInstance().sendData(msgType, message, reserved)
        return BigInteger(1, SpiDepsApi.formatBytes(reserved))
    }

    /**
     * Fills in the location only when the message has none. For example, a city_id equal to
     * DEFAULT_CITY_ID with a current city of 12 is sent with city_id 12 and location_cityid "12".
     */
    @JvmStatic
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        val reserved = ByteArray(8)
        val cityId = msg.city_id
        if (cityId == null || cityId == BinaryMsg.DEFAULT_CITY_ID) {
            val cityIdNow = SpiDepsApi.getCityId()
            if (cityIdNow >= 0) {
                // Builder(msg) copies every field of the original, so only the three location
                // fields differ from it.
                val binaryMsg = BinaryMsg.Builder(msg)
                        .city_id(cityIdNow.toLong())
                        .location_country(SpiDepsApi.getCountry())
                        .location_cityid(cityIdNow.toString())
                        .build()
                TPushManager.getInstance().sendData(type, binaryMsg.toByteArray(), reserved)
                return BigInteger(1, SpiDepsApi.formatBytes(reserved))
            }
        }

        // Reached when the message already has a city, or when no current city is known (id below
        // zero).
        TPushManager.getInstance().sendData(type, msg.toByteArray(), reserved)
        return BigInteger(1, SpiDepsApi.formatBytes(reserved))
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        // BinaryMsg instances go through the city-filling path. Any other Message is serialized
        // and sent unchanged.
        if (msg is BinaryMsg) {
            return sendBinaryMsg(type, msg)
        } else {
            val reserved = ByteArray(8)
            TPushManager.getInstance().sendData(type, msg.toByteArray(), reserved)
            return BigInteger(1, SpiDepsApi.formatBytes(reserved))
        }
    }

    /**
     * Registration order: the four built-in listeners, then DiPushListener services that are also
     * data listeners, then plain data-listener services, then the connection listener and the
     * connection-state services.
     */
    private fun registerStaticListeners() {
        registerListener(commonPushListener)
        registerListener(commonPushListenerHh)
        registerListener(dmcPushListener)
        registerListener(dmcPushListenerHh)

        val d = ServiceLoaderUtil.load(DiPushListener::class.java)
        for (dl in d) {
            if (dl is AbsPushRcvDataListener) {
                ApiLogManager.getLogger()
                    .info(TAG, "添加DiPush监听（静态注册）：${dl.javaClass.name}")
                registerListener(dl)
            }
        }

        val i = ServiceLoaderUtil.load(AbsPushRcvDataListener::class.java)
        for (il in i) {
            registerListener(il)
        }

        // connectionListener is set by init just before this runs. Otherwise it would be null and
        // silently skipped.
        addConnectionRspListener(connectionListener)

        val j = ServiceLoaderUtil.load(ConnectionStateListener::class.java)
        for (jl in j) {
            addConnectionStateListener(jl)
        }
    }

    /**
     * When a PushHandler exists, its wrapper replaces the listener. The original is kept as the
     * map key so later removal can find the wrapper.
     */
    private fun registerListener(listener: AbsPushRcvDataListener?) {
        if (null != listener) {
            var mayWrapListener: AbsPushRcvDataListener = listener
            PUSH_HANDLER?.run {
                wrapListener(mayWrapListener)?.run { mayWrapListener = this }
            }

            registered[listener] = mayWrapListener
            PushRecvDataManager.getInstance().addListener(mayWrapListener)
        }
    }

    fun addConnectionRspListener(listener: IConnectionRspListener?) {
        if (null != listener) {
            TPushManager.getInstance().addListener(listener)
        }
    }

    /**
     * The order matters: connectionListener must exist before registerStaticListeners passes it to
     * TPushManager.
     */
    fun init(context: Context) {
        val app = context.applicationContext
        connectionListener = PushConnStateListener(app)
        SpiDepsApi.addLoginListener(this)

        // Debug builds get a different log level from release builds.
        PushLog.setLevel(if (SpiDepsApi.isDebug()) 3 else 8)
        registerStaticListeners()
    }

    /**
     * Unsubscribes from login first, so a login change during teardown cannot restart the service
     * being stopped.
     */
    fun destroy() {
        SpiDepsApi.removeLoginListener(this)
        unregisterStaticListeners()
        stopPushService()
    }

    /**
     * Mirrors registerStaticListeners step by step, loading the same service types again to find
     * what to remove.
     */
    private fun unregisterStaticListeners() {
        unregisterListener(commonPushListener)
        unregisterListener(commonPushListenerHh)
        unregisterListener(dmcPushListener)
        unregisterListener(dmcPushListenerHh)

        val d = ServiceLoaderUtil.load(DiPushListener::class.java)
        for (dl in d) {
            if (dl is AbsPushRcvDataListener) {
                ApiLogManager.getLogger()
                    .info(TAG, "移除DiPush监听（静态注册）：${dl.javaClass.name}")
                unregisterListener(dl)
            }
        }

        val i = ServiceLoaderUtil.load(AbsPushRcvDataListener::class.java)
        for (il in i) {
            unregisterListener(il)
        }

        removeConnectionRspListener(connectionListener)

        val j = ServiceLoaderUtil.load(ConnectionStateListener::class.java)
        for (jl in j) {
            removeConnectionStateListener(jl)
        }
    }

    /**
     * Removes what registerListener registered for the listener (its wrapped form, if any).
     */
    private fun unregisterListener(listener: AbsPushRcvDataListener?) {
        if (null != listener) {
            // Falls back to the listener itself when no entry exists, for example when it was
            // never registered through this object.
            PushRecvDataManager.getInstance().removeListener(registered.remove(listener) ?: listener)
        }
    }

    fun removeConnectionRspListener(listener: IConnectionRspListener?) {
        if (null != listener) {
            TPushManager.getInstance().removeListener(listener)
        }
    }

    /**
     * Tells every connection-state listener, whether it was added dynamically or loaded as a
     * service.
     */
    fun notifyConnectionState(isOffline: Boolean) {
        for (l in onStartPushListeners) {
            l.onConnectionStateChanged(isOffline)
        }
    }

    /**
     * Does nothing while logged out, and does nothing when already connected, so repeated calls do
     * not start a second connection.
     */
    fun startPush(isOffline: Boolean) {
        if (!SpiDepsApi.isLoggedIn()) {
            SpiDepsApi.log(TAG, " startPush cancelled. (logout)")
            return
        }

        val isConnected = isConnected()
        SpiDepsApi.log(TAG, " startPush. connected = $isConnected")
        if (!isConnected) {
            // If starting with the requested mode throws, it tries once more with isOffline false.
            // A second failure is ignored, so callers never see an exception.
            try {
                PushConnService.start(isOffline)
            } catch (e: Throwable) {
                // 启动失败时以 false 重试，重试的异常忽略
                try {
                    PushConnService.start(false)
                } catch (retryError: Throwable) {
                }
            }
        }
    }

    fun stopPushService() {
        PushConnService.stop()
    }

    fun resetPushConnection() {
        PushConnService.reset()
    }

    fun clearPushState() {
        PushConnService.clear()
    }

    fun resetConnection() {
        PushConnService.reconnect()
    }

    /**
     * Returns null when receiver is null. Otherwise it broadcasts the online action through the
     * receiver.
     */
    fun notifyLinkOnline(receiver: BroadcastReceiver?) =
        receiver?.run { BroadcastUtil.sendAction(this, "action_link_state_online") }

    fun notifyLinkOffline(receiver: BroadcastReceiver?) =
        receiver?.run { BroadcastUtil.sendAction(this, "action_link_state_offline") }

    /**
     * On logout, the service is stopped before its state is cleared.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            onLogin()
        } else {
            stopPushService()
            clearPushState()
        }
    }

    /**
     * Always asks for a non-offline start. startPush still checks login and connection state.
     */
    fun onLogin() {
        startPush(false)
    }

    fun isConnected(): Boolean {
        return TPushManager.getInstance().isConnected
    }

    /**
     * Logging only happens for non-null listeners. registerListener ignores null anyway.
     */
    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        if (null != listener) {
            ApiLogManager.getLogger().info(TAG, "添加DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        registerListener(listener)
    }

    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        if (null != listener) {
            ApiLogManager.getLogger().info(TAG, "移除DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        unregisterListener(listener)
    }

    /**
     * The expression is either the set's add result or Unit, so callers should not rely on the
     * return value.
     */
    fun addConnectionStateListener(listener: ConnectionStateListener?) = listener?.run {
        onStartPushListeners.add(this)
    } ?: Unit

    fun removeConnectionStateListener(listener: ConnectionStateListener?) = listener?.let {
        onStartPushListeners.remove(it)
    } ?: Unit

    /**
     * Each listener is added to both the standard and the Hh dmc listeners, so it gets messages
     * from both. Removal likewise detaches it from both.
     */
    fun addDmcListener(listener: MessageListener<*>?) {
        listener?.run {
            dmcPushListener.addListener(this)
            dmcPushListenerHh.addListener(this)
        }
    }

    fun removeDmcListener(listener: MessageListener<*>?) {
        listener?.run {
            dmcPushListener.removeListener(this)
            dmcPushListenerHh.removeListener(this)
        }
    }

    /**
     * Same pairing as the dmc methods, applied to the standard and Hh common listeners.
     */
    fun addCommonListener(listener: CommonMessageListener?) {
        listener?.run {
            commonPushListener.addListener(this)
            commonPushListenerHh.addListener(this)
        }
    }

    fun removeCommonListener(listener: CommonMessageListener?) {
        listener?.run {
            commonPushListener.removeListener(this)
            commonPushListenerHh.removeListener(this)
        }
    }

    /**
     * Loaded as a service into PUSH_HANDLER. Only wrapListener is called from this object.
     */
    @Keep2
    interface PushHandler {
        fun onListenerAdded(listener: AbsPushRcvDataListener)

        /**
         * 注册前包装监听，返回实际注册的监听
         */
        fun wrapListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
    }
}
