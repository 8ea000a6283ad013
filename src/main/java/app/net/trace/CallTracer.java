/*
 * Acts as an OkHttp EventListener that turns each callback into a numbered stage timestamp on the
 * CallRecord tagged on the call's request. attachRecord must run first: it puts a new record into
 * the existing request's private tags map through the static reflective field, because a built
 * Request cannot take new tags. After that, each callback goes through getRecord, which finds the
 * record, retires the current stage set if this stage number was already recorded, and stamps the
 * stage with the current uptime. Without an attached record, callbacks write to throwaway records
 * and nothing is kept.
 */
package app.net.trace;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.InetUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CallTracer extends EventListener {
    /**
     * Stays null if the reflective lookup fails; attachRecord then throws rather than tracing
     * silently.
     */
    public static Field tagField;

    //it's a hack for okhttp
    static {
        try {
            // Looks the field up by its private name, so the lookup depends on OkHttp's internal
            // Request layout.
            Field field = Request.class.getDeclaredField("tags");
            field.setAccessible(true);
            tagField = field;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    public static CallRecord getRecord(Call call, int stageType) {
        CallRecord callRecord = CallRecord.fromCall(call);
        if (callRecord != null) {
            // 同一阶段再次出现时视为重试，归档当前阶段记录后重新开始
            if (callRecord.getStages().hasStage(stageType)) {
                callRecord.getRetiredStages().add(callRecord.getStages());
                // Example: stage 5 stamped at 200, then stage 5 again at 260. The old set ends at
                // 200 and is archived, and nextStages starts a new set in which 5 is stamped at
                // 260.
                callRecord.getStages().setEndTime(callRecord.getStages().getStageTime(stageType));
                callRecord.stages = callRecord.getStages().nextStages();
            }
            // The new stamp goes into the stage set that is current after any retirement, so a
            // repeat stage always opens the new set.
            callRecord.getStages().recordStage(stageType, SystemClock.uptimeMillis());
            return callRecord;
        } else {
            // 没有记录时返回空对象，避免调用方空指针
            return new CallRecord();
        }
    }


    public void callStart(@NonNull Call call, @NonNull HttpUrl url) {
        getRecord(call, 1);
    }


    public void proxySelectStart(@NonNull Call call,
                                 @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        getRecord(call, 2);
    }

    public void callEnd(@NonNull Call call) {
        getRecord(call, 6);
    }

    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        // The domain name goes into the ips set rather than hostNames, so it counts toward
        // getMaxHostCount through the IP count.
        getRecord(call, 3).addIp(domainName);
    }

    public void dnsEnd(@NonNull Call call,
                       @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        CallRecord callRecord = getRecord(call, 4);
        // Only the first resolved address is checked, and hostIsIp is set only when InetUtil.getIp
        // gives a non-null value for it.
        if (inetAddressList.size() > 0) {
            InetAddress inetAddress = inetAddressList.get(0);
            if (InetUtil.getIp(inetAddress) != null) {
                String hostName = inetAddress.getHostName();
                String ipFromSingletonDns = InetUtil.getIp(inetAddress);
                callRecord.getStages().setHostIsIp(hostName.equals(ipFromSingletonDns));
            }
        }
    }


    public void connectStart(@NonNull Call call,
                             @NonNull InetSocketAddress inetSocketAddress,
                             @NonNull Proxy proxy) {
        getRecord(call, 5);
    }

    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        CallRecord callRecord = getRecord(call, 7);
        if (handshake != null) {
            callRecord.getStages().setHandshake(handshake);
        }

    }

    public void connectEnd(@NonNull Call call,
                           @NonNull InetSocketAddress inetSocketAddress,
                           @NonNull Proxy proxy,
                           @Nullable Protocol protocol) {
        getRecord(call, 8);
    }

    public void connectFailed(@NonNull Call call,
                              @NonNull InetSocketAddress inetSocketAddress,
                              @NonNull Proxy proxy,
                              @Nullable Protocol protocol,
                              @NonNull IOException e) {
        // A second connect failure repeats stage 20 and so retires the first failure's stage set,
        // which keeps each attempt's exception and target separate.
        CallRecord callRecord = getRecord(call, 20);
        callRecord.getStages().setException(e);
        callRecord.getStages().setConnectInfo(inetSocketAddress, proxy, protocol);
    }

    public void connectionAcquired(@NonNull Call call,
                                   @NonNull Connection connection) {
        getRecord(call, 9);
    }

    /**
     * Static so that code outside the listener can record a connection with extra text; a null
     * connection still stamps stage 10.
     */
    public static void recordConnection(@NonNull Call call, Connection connection, String extra) {
        CallRecord callRecord = getRecord(call, 10);
        if (connection != null) {
            callRecord.getStages().recordConnection(connection, callRecord, extra);
        }
    }


    public void requestHeadersEnd(@NonNull Call call) {
        CallRecord record = getRecord(call, 11);
        // The record's request is set only by CallRecord.start, so the request-id header is read
        // only after start has run.
        if (null != record.getRequest()) {
            record.getStages().setRequestId(record.getRequest().header("didi-header-rid"));
        }
    }

    public void requestBodyStart(@NonNull Call call) {
        getRecord(call, 13);
    }


    public void responseBodyStart(@NonNull Call call) {
        getRecord(call, 17);
    }

    public void responseHeadersStart(@NonNull Call call) {
        getRecord(call, 15);
    }


    public void requestStart(@NonNull Call call, @NonNull Request request) {
        getRecord(call, 12);

    }

    public void requestBodyEnd(@NonNull Call call, long bytesWritten) {
        getRecord(call, 18).getStages().setRequestBodySize(call, bytesWritten);
    }

    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        getRecord(call, 16).getStages().setResponse(response);
    }

    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        getRecord(call, 14).getStages().setResponseBodySize(call,byteCount);
    }

    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        getRecord(call, 21).getStages().setException(ioe);
    }

    public void start(@NonNull Call call) {
        // Stamps stage 19 first and then calls the record's start, which stops early if the record
        // has already started.
        getRecord(call, 19).start(call);
    }

    public void requestFailed(@NonNull Call call, @NonNull IOException ioe){
        // Shares stage 19 with start, so a failure after start retires that stage set before the
        // failure is recorded.
        getRecord(call, 19).recordFailure(call, ioe);
    }
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        getRecord(call, 22).getStages().setException(ioe);
    }

    public void cancel(@NonNull Call call) {
        // Uses fromCall rather than getRecord, so cancel stamps no stage and does nothing on a
        // call with no record.
        CallRecord callRecord = CallRecord.fromCall(call);
        if (callRecord != null) {
            callRecord.markCanceled(call);
        }
    }


    public void attachRecord(@NonNull Call call, EventListener listener) {
        if (tagField == null) {
            throw new RuntimeException("FirstInterceptor tagField reflect failed!");
        }

        try {
            CallRecord record = new CallRecord();
            record.setBaseUptime(SystemClock.uptimeMillis());
            record.setListener(listener);

            // Builds a copy of the request carrying the record tag only to get OkHttp to build a
            // tags map containing it.
            Request request = call.request().newBuilder().tag(CallRecord.class, record).build();
            // Copies the copy's tags map into the original request object, so the call's own
            // request now returns the record from tag(CallRecord.class).
            tagField.set(call.request(), tagField.get(request));
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
            throw new RuntimeException("FirstInterceptor tagField set failed!", iae);
        }

    }

}
