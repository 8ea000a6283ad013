/*
 * Keeps the timing and network details for one OkHttp call: a record is attached to the request as
 * a tag, and the static lookups find it again from an interceptor chain, an OkHttp call or a
 * Retrofit call. Stage timestamps go into the current CallStages; when a stage repeats, the tracer
 * moves the old CallStages to retiredStages and starts a fresh one. Getters that report connect
 * timing, protocol and duration use TransCall when it has data and fall back to the current
 * CallStages otherwise. setBaseUptime should run before start so that the delays and totals, which
 * are measured from baseUptime, come out right.
 */
package app.net.trace;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.rabbit.stat.StatHelper;
import com.didiglobal.rabbit.stat.TransCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.LogUtil;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

public class CallRecord {

    public final String tag = CallRecord.class.getSimpleName();
    public EventListener listener;
    public Request request;
    public int retryCount;

    public final TransCall transCall = new TransCall();

    //每一次请求的 各个阶段时间点的集合
    public CallStages stages = new CallStages(this);

    /**
     * Earlier CallStages replaced by the tracer when a stage repeated, in the order they were
     * retired.
     */
    public List<CallStages> retiredStages = new ArrayList<>();

    public final InterceptorList interceptors = new InterceptorList();
    public final Set<String> hostNames = new HashSet<>();
    public final Set<String> ips = new HashSet<>();

    public long startUptime;
    public long baseUptime;
    public long endUptime;

    public String method;
    public boolean canceled;

    public boolean done = false;

    public CallRecord() {

    }

    @NonNull
    public static CallRecord fromChain(@NonNull Interceptor.Chain chain) {
        // Returns a new detached record when the request carries none, so anything written to it
        // is not seen by later lookups.
        CallRecord callRecord = chain.call().request().tag(CallRecord.class);
        return callRecord != null ? callRecord : new CallRecord();
    }

    @Nullable
    public static CallRecord findFromChain(@NonNull Interceptor.Chain chain) {
        return chain.call().request().tag(CallRecord.class);
    }

    @Nullable
    public static CallRecord fromCall(@NonNull Call call) {
        return call.request().tag(CallRecord.class);
    }

    @Nullable
    public static CallRecord findByRetrofit(@NonNull retrofit2.Call retrofitCall) {
        return retrofitCall.request().tag(CallRecord.class);
    }

    /**
     * Stays negative until setEndUptime is called, because endUptime starts at 0; with base 1000
     * and end 1450 the result is 450.
     */
    public long getTotalTime() {
        return endUptime - baseUptime;
    }


    public boolean hasConnectStart() {
        return transCall.hasData();
    }

    public long getConnectTime() {
        // TransCall data takes priority; the stage timings are used only when TransCall has none.
        return transCall.hasData() ? transCall.getConnectTime() : stages.getConnectTime().value;
    }

    public long getConnectStart() {
        return transCall.hasData() ? transCall.getConnectStart() : stages.getConnectStart().value;
    }

    public long getStartUptime() {
        return startUptime;
    }

    public void addHostRecord(final String host) {
        LogUtil.d(tag, "hostRecord host = " + host);
        hostNames.add(host);
    }

    public int getStageCount() {
        // Counts one extra stage when TransCall reports a retry, on top of each retired
        // CallStages; for example, a retried TransCall with two retired stages gives 3.
        int initialCount = transCall.isRetried() ? 1 : 0;
        return initialCount + retiredStages.size();
    }

    @NonNull
    public TransCall getTransCall() {
        return transCall;
    }

    public void recordFailure(Call call, IOException e) {
        // Calls start first so that a failure arriving before any start still gets a start time,
        // method and request.
        start(call);
        stages.setException(e);
    }

    public EventListener getListener() {
        return listener;
    }

    public String getProtocol() {
        return hasConnectStart() ? transCall.getProtocol() : getStages().getProtocol();
    }

    public long getBaseUptime() {
        return baseUptime;
    }

    public Request getRequest() {
        return request;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getMethod() {
        return method;
    }

    public String getDuration() {
        return hasConnectStart() ? transCall.getDuration(baseUptime) : stages.getDuration(baseUptime);
    }

    @NonNull
    public CallStages getStages() {
        return stages;
    }

    public void setEndUptime(long endUptime) {
        this.endUptime = endUptime;
    }

    public long getStartDelay() {
        // Time from when the record was attached until start ran; for example, base 1000 and start
        // 1030 give 30.
        return startUptime - baseUptime;
    }

    public void setRetryCount(int retry) {
        this.retryCount = retry;
    }


    public int getMaxHostCount() {
        // Each set counts its first entry as the base and the rest as extras; three host names and
        // one IP give max(2, 0) = 2, and both sets empty give -1.
        return Math.max(hostNames.size() - 1, ips.size() - 1);
    }

    public void start(Call call) {
        // Start runs only once, unless the call's cancel state has changed since the last start,
        // in which case it runs again and restamps the start time.
        if (startUptime != 0 && call.isCanceled() == canceled) {
            return;
        }


        stages.onStart();
        // Keeps the first request captured, so later starts do not replace it.
        request = request != null ? request : call.request();
        startUptime = SystemClock.uptimeMillis();
        method = request.method();
        transCall.setStartUptime(startUptime);
        canceled = call.isCanceled();
        StatHelper.onCallStart(call, request);

    }

    public boolean isFailed() {
        // A call counts as failed when it was marked canceled or when its stage exception message
        // contains "Canceled"; other exceptions alone do not count.
        return canceled || (stages.getException() != null
                && stages.getException().getMessage() != null
                && stages.getException().getMessage().contains("Canceled"));
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    @NonNull
    public List<CallStages> getRetiredStages() {
        return retiredStages;
    }

    public void setBaseUptime(long baseUptime) {
        this.baseUptime = baseUptime;
        // Passes the base down so the current CallStages measures its own durations from the same
        // origin.
        this.stages.setBaseUptime(baseUptime);
    }

    public void addIp(String ip) {
        this.ips.add(ip);
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void markCanceled(@NonNull Call call) {
        // Sets the flag only; the call argument is not read.
        this.canceled = true;
    }
}
