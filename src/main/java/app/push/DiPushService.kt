/*
 * Implements PushService by passing most calls straight to the static DiPushCenter, and adds three
 * things of its own: an initialized flag, the config and user id it keeps, and maps that turn the
 * app's callbacks, status listeners and receivers into the push center's listener types. Each map
 * keeps the adapter made for a key, so adding the same key again reuses it, and removing the key
 * hands that same adapter back to the center. isRunning can report true only after initialize has
 * run; release clears the flag, so initialize can run again.
 */
package app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.AppContextHolder
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import pushapi.ConnectionStateListener
import spi.ServiceProvider
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The app's push service (found by PushServiceImpl): the push center (DiPushCenter) behind PushService. */
@ServiceProvider(PushService::class)
class DiPushService : PushService {

    companion object {
        /** The message type of a heartbeat packet. */
        const val HEARTBEAT_TYPE = 0

        /** handleIntent's extras: a received push's message type and data. */
        const val EXTRA_MSG_TYPE = "push_msg_type"
        const val EXTRA_DATA = "push_data"
    }

    /**
     * Volatile so that isInitialized and isRunning on any thread see the latest initialize or
     * release.
     */
    @Volatile
    private var initialized = false
    private var config: PushConfig? = null
    private var userId: String? = null
    private var retryEnabled = true
    /**
     * The key is the caller's callback and the value is the listener registered with the push
     * center; it is kept so that removal can find the same listener.
     */
    private val dataCallbacks = ConcurrentHashMap<DataCallback, AbsPushRcvDataListener>()
    private val statusListeners = ConcurrentHashMap<StatusListener, ConnectionStateListener>()
    private val receivers = ConcurrentHashMap<BroadcastReceiver, ConnectionStateListener>()

    override fun isInitialized(): Boolean = initialized

    override fun setConfig(config: PushConfig) {
        this.config = config
    }

    override fun getConfig(): PushConfig? = config

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun reset() = DiPushCenter.resetPushConnection()

    override fun initialize() {
        if (!initialized) {
            DiPushCenter.init(AppContextHolder.getAppContext())
            initialized = true
        }
    }

    /**
     * connect and startPush make the same call, and disconnect and stopPush do too.
     */
    override fun connect() = DiPushCenter.startPush(false)

    override fun disconnect() = DiPushCenter.stopPushService()

    override fun reconnect() = DiPushCenter.resetConnection()

    override fun setRetryEnabled(retryEnabled: Boolean) {
        this.retryEnabled = retryEnabled
    }

    override fun isConnected(): Boolean = DiPushCenter.isConnected()

    override fun startPush() = DiPushCenter.startPush(false)

    override fun stopPush() = DiPushCenter.stopPushService()

    /**
     * True only when initialize has run and the center also reports a live connection.
     */
    override fun isRunning(): Boolean = initialized && DiPushCenter.isConnected()

    override fun sendMessage(resId: Int, message: Message): BigInteger = DiPushCenter.sendMessage(resId, message)

    override fun sendTypedMessage(msgType: MsgType, message: Message): BigInteger = DiPushCenter.sendMessage(msgType, message)

    override fun sendBinaryMessage(resId: Int, message: BinaryMsg): BigInteger = DiPushCenter.sendBinaryMsg(resId, message)

    override fun sendBytes(resId: Int, data: ByteArray?): BigInteger? = DiPushCenter.sendBytes(resId, data)

    override fun setReceiveListener(listener: AbsPushRcvDataListener?) = DiPushCenter.addDynamicListener(listener)

    override fun removeReceiveListener(listener: AbsPushRcvDataListener?) = DiPushCenter.removeDynamicListener(listener)

    override fun setConnectionResponseListener(listener: IConnectionRspListener?) = DiPushCenter.addConnectionRspListener(listener)

    override fun removeConnectionResponseListener(listener: IConnectionRspListener?) = DiPushCenter.removeConnectionRspListener(listener)

    override fun setDataCallback(callback: DataCallback?) {
        callback ?: return
        // getOrPut makes one adapter per callback; a repeated call passes the same adapter to
        // addDynamicListener again.
        DiPushCenter.addDynamicListener(dataCallbacks.getOrPut(callback) {
            object : AbsPushRcvDataListener() {
                override fun onReceived(msgType: Int, data: ByteArray?) = callback.onDataReceived(msgType, data)
            }
        })
    }

    override fun removeDataCallback(callback: DataCallback?) {
        // remove returns null for a callback that was never added, and that null is what goes to
        // removeDynamicListener.
        callback?.let { DiPushCenter.removeDynamicListener(dataCallbacks.remove(it)) }
    }

    override fun setResponseHandler(listener: MessageListener<*>?) = DiPushCenter.addDmcListener(listener)

    override fun removeResponseHandler(listener: MessageListener<*>?) = DiPushCenter.removeDmcListener(listener)

    override fun setStatusListener(listener: StatusListener?) {
        listener ?: return
        DiPushCenter.addConnectionStateListener(statusListeners.getOrPut(listener) {
            // The center reports offline while the status listener expects online, so isOffline
            // true becomes onStatusChanged(false).
            ConnectionStateListener { isOffline -> listener.onStatusChanged(!isOffline) }
        })
    }

    override fun removeStatusListener(listener: StatusListener?) {
        listener?.let { DiPushCenter.removeConnectionStateListener(statusListeners.remove(it)) }
    }

    override fun clearCache() = DiPushCenter.clearPushState()

    /** An intent that carries a received push (EXTRA_MSG_TYPE, EXTRA_DATA) hands it to its listeners. */
    override fun handleIntent(intent: Intent?) {
        // A null intent, or one without the data extra, is ignored; a missing type falls back to
        // HEARTBEAT_TYPE, which is 0.
        val data = intent?.getByteArrayExtra(EXTRA_DATA) ?: return
        PushRecvDataManager.getInstance().dispatch(intent.getIntExtra(EXTRA_MSG_TYPE, HEARTBEAT_TYPE), data)
    }

    override fun setDebugEnabled(debugEnabled: Boolean) = PushLog.setLevel(if (debugEnabled) 3 else 8)

    /** A token for this app and user, while the connection is up. */
    override fun getPushToken(context: Context, userId: String?): String? {
        if (!DiPushCenter.isConnected()) return null
        // The token is a name-based UUID of "package:user", so the same package and user always
        // give the same token; a null argument falls back to the stored user id, giving
        // "com.app:null" when both are null.
        return UUID.nameUUIDFromBytes("${context.packageName}:${userId ?: this.userId}".toByteArray()).toString()
    }

    /** The receiver hears action_link_state_online / _offline on each change of the connection. */
    override fun registerReceiver(receiver: BroadcastReceiver?) {
        receiver ?: return
        DiPushCenter.addConnectionStateListener(receivers.getOrPut(receiver) {
            // Each state change becomes the center's online or offline notification for this one
            // receiver.
            ConnectionStateListener { isOffline ->
                if (isOffline) DiPushCenter.notifyLinkOffline(receiver) else DiPushCenter.notifyLinkOnline(receiver)
            }
        })
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        receiver?.let { DiPushCenter.removeConnectionStateListener(receivers.remove(it)) }
    }

    override fun sendHeartbeat() {
        // An empty payload goes out under the heartbeat type, and only while connected; otherwise
        // nothing is sent.
        if (DiPushCenter.isConnected()) DiPushCenter.sendBytes(HEARTBEAT_TYPE, ByteArray(0))
    }

    override fun release() {
        // The center is destroyed before the flag clears, so isRunning reports false from here on.
        DiPushCenter.destroy()
        initialized = false
    }
}
