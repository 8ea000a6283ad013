package app.net.trace;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

/**
 * The times (uptime millis) at which one attempt of a call reached each stage, keyed by the stage
 * numbers of CallTracer, and what the attempt learnt on the way. A retry starts a new set
 * (nextStages) with the same base time.
 */
public class CallStages {

    public static final int STAGE_COUNT = 23;
    public static final int CONNECT_START = 5;
    public static final int CONNECT_END = 8;

    /** A time span or point in millis. */
    public static class Millis {
        public final long value;

        Millis(long value) {
            this.value = value;
        }
    }

    public final CallRecord record;
    public final long[] stageTimes = new long[STAGE_COUNT];
    public long baseUptime;
    public long startUptime;
    public long endTime;
    public boolean hostIsIp;
    public String tlsVersion;
    public IOException exception;
    public InetSocketAddress socketAddress;
    public Proxy proxy;
    public Protocol protocol;
    public String connectionExtra;
    public String requestId;
    public long requestBodySize;
    public long responseBodySize;
    public int responseCode;

    public CallStages(CallRecord record) {
        this.record = record;
    }

    public void onStart() {
        startUptime = android.os.SystemClock.uptimeMillis();
    }

    public void setBaseUptime(long baseUptime) {
        this.baseUptime = baseUptime;
    }

    public boolean hasStage(int stage) {
        return stageTimes[stage] != 0;
    }

    public long getStageTime(int stage) {
        return stageTimes[stage];
    }

    public void recordStage(int stage, long uptime) {
        stageTimes[stage] = uptime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public CallStages nextStages() {
        CallStages next = new CallStages(record);
        next.setBaseUptime(baseUptime);
        return next;
    }

    public void setHostIsIp(boolean hostIsIp) {
        this.hostIsIp = hostIsIp;
    }

    public void setHandshake(Handshake handshake) {
        tlsVersion = handshake.tlsVersion().javaName();
    }

    public void setException(IOException exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }

    public void setConnectInfo(InetSocketAddress socketAddress, Proxy proxy, Protocol protocol) {
        this.socketAddress = socketAddress;
        this.proxy = proxy;
        this.protocol = protocol;
    }

    /** Keeps the connection's protocol and peer address; the peer's IP goes to the call's record. */
    public void recordConnection(Connection connection, CallRecord callRecord, String extra) {
        protocol = connection.protocol();
        socketAddress = connection.route().socketAddress();
        connectionExtra = extra;
        if (socketAddress.getAddress() != null) {
            callRecord.addIp(socketAddress.getAddress().getHostAddress());
        }
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestBodySize(Call call, long size) {
        requestBodySize = size;
    }

    public void setResponse(Response response) {
        responseCode = response.code();
        protocol = response.protocol();
    }

    public void setResponseBodySize(Call call, long size) {
        responseBodySize = size;
    }

    /** From connect start to connect end, 0 until both are recorded. */
    public Millis getConnectTime() {
        boolean both = hasStage(CONNECT_START) && hasStage(CONNECT_END);
        return new Millis(both ? stageTimes[CONNECT_END] - stageTimes[CONNECT_START] : 0);
    }

    /** Connect start after the base time, 0 when no connect started. */
    public Millis getConnectStart() {
        return new Millis(hasStage(CONNECT_START) ? stageTimes[CONNECT_START] - baseUptime : 0);
    }

    public String getProtocol() {
        return protocol == null ? "" : protocol.toString();
    }

    /** Each recorded stage as "stage:millis after base", comma-separated in stage order. */
    public String getDuration(long base) {
        StringBuilder text = new StringBuilder();
        for (int stage = 0; stage < STAGE_COUNT; stage++) {
            if (hasStage(stage)) {
                if (text.length() > 0) {
                    text.append(',');
                }
                text.append(stage).append(':').append(stageTimes[stage] - base);
            }
        }
        return text.toString();
    }
}
