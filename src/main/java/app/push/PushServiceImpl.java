/*
 * Makes PushService usable even when no implementation is available. The constructor asks the
 * component loader for a PushService once and keeps the result in delegate, and each method
 * forwards to it. When delegate is null, void methods do nothing, the send methods, getConfig and
 * getPushToken return null, and isConnected, isInitialized and isRunning return false. A shared
 * instance is held by the nested Holder class and returned by getInstance. Because delegate is
 * final, a null result at construction makes every call a no-op for that instance's whole
 * lifetime.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class PushServiceImpl implements PushService {

    // Lazily created singleton.
    public static final class Holder {
        /**
         * The JVM's class-initialisation lock ensures this constructor runs once, on the first
         * call to getInstance, even when several threads call it at the same time.
         */
        public static final PushServiceImpl INSTANCE = new PushServiceImpl(null);
    }

    /**
     * Returns the same object on every call, but the public constructors can still create separate
     * instances, each of which loads its own delegate.
     */
    public static final PushServiceImpl getInstance() {
        return Holder.INSTANCE;
    }

    // Loaded implementation; every call is forwarded to it when present.
    public final PushService delegate;

    /**
     * Ignores the marker argument and runs the no-argument constructor; Holder passes null here.
     */
    public PushServiceImpl(PushProxyMarker marker) {
        this();
    }

    public PushServiceImpl() {
        // The cast throws ClassCastException if the loader hands back an object that is not a
        // PushService. A null service leaves delegate null and turns this wrapper into a no-op.
        this.delegate = (PushService) tz.ComponentLoader.load(PushService.class).getService();
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Like every method here, this checks delegate before forwarding, because construction may
        // have left it null.
        if(this.delegate != null) {
            this.delegate.handleIntent(intent);
        }
    }

    @Override
    public final void initialize() {
        if(this.delegate != null) {
            this.delegate.initialize();
        }
    }

    @Override
    public final void connect() {
        if(this.delegate != null) {
            this.delegate.connect();
        }
    }

    @Override
    public final void disconnect() {
        if(this.delegate != null) {
            this.delegate.disconnect();
        }
    }

    @Override
    public final void reconnect() {
        if(this.delegate != null) {
            this.delegate.reconnect();
        }
    }

    @Override
    public final BigInteger sendBinaryMessage(int resId, BinaryMsg message) {
        // Returns null without sending anything when there is no delegate. The same holds for
        // sendMessage, sendBytes and sendTypedMessage below.
        if(this.delegate != null) {
            return this.delegate.sendBinaryMessage(resId, message);
        }
        return null;
    }

    @Override
    public final BigInteger sendMessage(int resId, Message message) {
        if(this.delegate != null) {
            return this.delegate.sendMessage(resId, message);
        }
        return null;
    }

    @Override
    public final BigInteger sendBytes(int resId, byte[] data) {
        // The array reference is handed to the delegate unchanged; this class makes no copy of it.
        if(this.delegate != null) {
            return this.delegate.sendBytes(resId, data);
        }
        return null;
    }

    @Override
    public final BigInteger sendTypedMessage(MsgType msgType, Message message) {
        if(this.delegate != null) {
            return this.delegate.sendTypedMessage(msgType, message);
        }
        return null;
    }

    @Override
    public final void sendHeartbeat() {
        if(this.delegate != null) {
            this.delegate.sendHeartbeat();
        }
    }

    @Override
    public final void reset() {
        if(this.delegate != null) {
            this.delegate.reset();
        }
    }

    @Override
    public final void setUserId(String userId) {
        if(this.delegate != null) {
            this.delegate.setUserId(userId);
        }
    }

    @Override
    public final PushConfig getConfig() {
        // Callers cannot tell a missing delegate apart from a delegate that returns null, because
        // both give null here.
        if(this.delegate != null) {
            return this.delegate.getConfig();
        }
        return null;
    }

    @Override
    public final void setConfig(PushConfig config) {
        // Without a delegate the config is dropped rather than stored, so a later getConfig still
        // returns null.
        if(this.delegate != null) {
            this.delegate.setConfig(config);
        }
    }

    @Override
    public final void setConnectionResponseListener(IConnectionRspListener listener) {
        if(this.delegate != null) {
            this.delegate.setConnectionResponseListener(listener);
        }
    }

    @Override
    public final void setDataCallback(DataCallback callback) {
        if(this.delegate != null) {
            this.delegate.setDataCallback(callback);
        }
    }

    @Override
    public final void setResponseHandler(MessageListener<?> listener) {
        if(this.delegate != null) {
            this.delegate.setResponseHandler(listener);
        }
    }

    @Override
    public final void removeConnectionResponseListener(IConnectionRspListener listener) {
        if(this.delegate != null) {
            this.delegate.removeConnectionResponseListener(listener);
        }
    }

    @Override
    public final void removeDataCallback(DataCallback callback) {
        if(this.delegate != null) {
            this.delegate.removeDataCallback(callback);
        }
    }

    @Override
    public final void removeResponseHandler(MessageListener<?> listener) {
        if(this.delegate != null) {
            this.delegate.removeResponseHandler(listener);
        }
    }

    @Override
    public final void setDebugEnabled(boolean debugEnabled) {
        if(this.delegate != null) {
            this.delegate.setDebugEnabled(debugEnabled);
        }
    }

    @Override
    public final void setRetryEnabled(boolean retryEnabled) {
        if(this.delegate != null) {
            this.delegate.setRetryEnabled(retryEnabled);
        }
    }

    @Override
    public final boolean isConnected() {
        // Falls back to false with no delegate, so a missing implementation always reads as
        // disconnected.
        if(this.delegate != null) {
            return this.delegate.isConnected();
        }
        return false;
    }

    @Override
    public final String getPushToken(Context context, String userId) {
        // Context and userId go straight to the delegate, and null is returned when there is none.
        if(this.delegate != null) {
            return this.delegate.getPushToken(context, userId);
        }
        return null;
    }

    @Override
    public final boolean isInitialized() {
        // Always false on an instance without a delegate, even after initialize() has been called,
        // because that call forwards nowhere.
        if(this.delegate != null) {
            return this.delegate.isInitialized();
        }
        return false;
    }

    @Override
    public final boolean isRunning() {
        if(this.delegate != null) {
            return this.delegate.isRunning();
        }
        return false;
    }

    @Override
    public final void clearCache() {
        if(this.delegate != null) {
            this.delegate.clearCache();
        }
    }

    @Override
    public final void release() {
        // Only forwards the call. The delegate field is final and stays set, so calls made after
        // release still reach the same implementation.
        if(this.delegate != null) {
            this.delegate.release();
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        // Registration is left entirely to the delegate; without one, this class registers the
        // receiver nowhere.
        if(this.delegate != null) {
            this.delegate.registerReceiver(receiver);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if(this.delegate != null) {
            this.delegate.unregisterReceiver(receiver);
        }
    }

    @Override
    public final void setReceiveListener(AbsPushRcvDataListener listener) {
        if(this.delegate != null) {
            this.delegate.setReceiveListener(listener);
        }
    }

    @Override
    public final void startPush() {
        // Without a delegate, startPush, stopPush and isRunning stay consistent: starting does
        // nothing and isRunning reports false.
        if(this.delegate != null) {
            this.delegate.startPush();
        }
    }

    @Override
    public final void removeReceiveListener(AbsPushRcvDataListener listener) {
        if(this.delegate != null) {
            this.delegate.removeReceiveListener(listener);
        }
    }

    @Override
    public final void stopPush() {
        if(this.delegate != null) {
            this.delegate.stopPush();
        }
    }

    @Override
    public final void removeStatusListener(StatusListener listener) {
        if(this.delegate != null) {
            this.delegate.removeStatusListener(listener);
        }
    }

    @Override
    public final void setStatusListener(StatusListener listener) {
        // This class keeps no listener list of its own, so with no delegate the listener is simply
        // discarded.
        if(this.delegate != null) {
            this.delegate.setStatusListener(listener);
        }
    }
}
