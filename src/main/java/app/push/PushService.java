/*
 * Declares the contract for a push-channel client: configuration and user identity, connection and
 * push lifecycle, sending protobuf, binary or raw-byte payloads, and attaching listeners. Every
 * send method returns a BigInteger. Each set-listener method has a matching remove method taking
 * the same type, so callers can detach exactly what they attached. PushServiceImpl implements it
 * by forwarding each call to a loaded implementation, and returns null or false when none is
 * loaded.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

@uz.NoInject
public interface PushService {

    /**
     * Integer constants whose names only echo their values; they are not declared in numeric
     * order, so look them up by name rather than by position.
     */
    interface Code {
        int CODE_0 = 0;
        int CODE_13 = 13;
        int CODE_1 = 1;
        int CODE_22 = 22;
        int CODE_35 = 35;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_54 = 54;
        int CODE_114 = 114;
        int CODE_111 = 111;
        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_3300 = 3300;
        int CODE_202 = 202;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
        int CODE_303 = 303;
        int CODE_301 = 301;
        int CODE_2089 = 2089;
    }

    boolean isInitialized();
    void setConfig(@NonNull PushConfig config);
    /**
     * PushServiceImpl returns null here when it has no loaded implementation, so callers must
     * handle null.
     */
    @Nullable
    PushConfig getConfig();

    void setUserId(String userId);

    void reset();

    void initialize();

    void connect();

    void disconnect();

    void reconnect();

    void setRetryEnabled(boolean retryEnabled);

    boolean isConnected();

    void startPush();
    void stopPush();
    boolean isRunning();

    /**
     * The BigInteger result comes from the implementation. Through PushServiceImpl, every send
     * method yields null when nothing is loaded, so callers must check for null before using the
     * result.
     */
    BigInteger sendMessage(int resId, Message message);

    BigInteger sendTypedMessage(MsgType msgType, Message message);

    BigInteger sendBinaryMessage(int resId, BinaryMsg message);

    /**
     * The setters and removers accept null, and each remove method pairs with the set method that
     * takes the same type.
     */
    void setReceiveListener(@Nullable AbsPushRcvDataListener listener);
    void removeReceiveListener(@Nullable AbsPushRcvDataListener listener);

    void setConnectionResponseListener(@Nullable IConnectionRspListener listener);
    void removeConnectionResponseListener(@Nullable IConnectionRspListener listener);

    void setDataCallback(@Nullable DataCallback callback);
    void removeDataCallback(@Nullable DataCallback callback);

    void setResponseHandler(@Nullable MessageListener<?> listener);
    void removeResponseHandler(@Nullable MessageListener<?> listener);

    void setStatusListener(@Nullable StatusListener listener);
    void removeStatusListener(@Nullable StatusListener listener);

    BigInteger sendBytes(int resId, byte[] data);
    void clearCache();
    void handleIntent(Intent intent);
    void setDebugEnabled(boolean debugEnabled);
    String getPushToken(Context context, String userId);

    void registerReceiver(BroadcastReceiver receiver);
    void unregisterReceiver(BroadcastReceiver receiver);

    void sendHeartbeat();
    void release();
}
