/*
 * Tracks whether the device has working internet and reports offline results together with the
 * latest business state. refreshNetworkStatus is the entry point. It is gated by the ApolloProxy
 * network-check config and Config.isNetworkCheckSkipped, and throttled by checkIntervalMs and an
 * in-progress flag. It then runs isOnline on a worker thread and stores the result in
 * networkOnline. isOnline trusts a validated active network from ConnectivityManager and falls
 * back to a blocking HTTP probe only otherwise. Business state arrives through the
 * BizStateListener callback, which register attaches only when the check is enabled, and is read
 * when an offline result is reported.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServiceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检测网络状态，无网络时上报。
 * 是否开启网络检测依赖apollo开关。</br>
 * 网络检测方式：</br>
 * 1.通过ConnectivityManager判断当前网络是否可用且已验证。</br>
 * 2.否则发送http探测请求并判断是否成功返回。</br>
 */
public class DNetWorkUtils implements BizStateListener {

    public volatile boolean networkOnline = true;
    public volatile long lastCheckTime = 0L;
    public volatile BizState bizState = null;
    public volatile String lastStateDesc = "";
    private final AtomicBoolean checking = new AtomicBoolean(false);
    /**
     * Lets unregister skip BizManager when register returned early because the network check was
     * disabled.
     */
    private boolean registered = false;


    public void register() {
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }
        // unregister follows whether the listener was actually registered here.
        BizManager.getInstance().registerListener(this);
        registered = true;
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        registered = false;
        BizManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onBizStateChanged(BizState bizState, String errMsg, String extra) {
        // Both values are kept only for the offline report in refreshNetworkStatus, where extra is
        // sent as the state description.
        this.bizState = bizState;
        lastStateDesc = extra;
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is initialised, which the JVM does once under its
         * class-initialisation lock.
         */
        public static DNetWorkUtils INSTANCE = new DNetWorkUtils();

        private SingletonHolder() {}
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取网络状态。
     */
    @WorkerThread
    public boolean isOnline(Context context) {
        /**判断当前网络是否可用*/
        if (isNetworkValidated(context)) {
            // A validated network answers at once without any network I/O; otherwise the probe
            // below blocks, hence the worker-thread annotation.
            return true;
        }
        /**如果上述判断没有网络，那么再次发送探测请求*/
        return probeConnectivity();
    }

    /**
     * 更新网络状态。
     */
    public void refreshNetworkStatus(final Context context) {
        ApolloProxy.NetworkCheckConfig networkCheckConfig = ApolloProxy.getInstance().getNetworkCheckConfig();
        if (!networkCheckConfig.enabled || Config.isNetworkCheckSkipped()) {
            return;
        }
        // Captured before dispatch and later stored as lastCheckTime, so the interval counts from
        // when the check was requested; 0 means no check has finished yet. E.g. with an interval
        // of 60000 ms, a last check at 100000 and now at 130000, the call returns without
        // checking.
        final long now = System.currentTimeMillis();
        // 距上次检测未超过间隔时不执行
        if (lastCheckTime != 0 && now - lastCheckTime < networkCheckConfig.checkIntervalMs) {
            return;
        }
        // Only one check runs at a time: a caller that loses the compare-and-set returns at once,
        // and the finally block clears the flag even when the check throws.
        if (!checking.compareAndSet(false, true)) {
            return;
        }
        DefaultThreadDispatcherKt.getWorkerDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    networkOnline = isOnline(DAppContextCache.INSTANCE.getAppContext());
                    LogHelper.INSTANCE
                            .log("sIsNetworkOnline:" + networkOnline);
                    // Set only after isOnline returns, so a check that throws leaves the old time
                    // and the next call may retry straight away.
                    lastCheckTime = now;
                    //无网络情况上报。
                    if (!networkOnline) {
                        // Read into a local once so the null test and name() see the same value
                        // even if onBizStateChanged runs meanwhile; a null state is reported as an
                        // empty string.
                        BizState state = bizState;
                        // The caller's context goes to the report, while the check itself used the
                        // cached application context.
                        OmegaUtils.trackNetworkStatus(false, lastStateDesc, state == null ? "" : state.name(), context);
                    }
                } finally {
                    checking.set(false);
                }
            }
        });
    }



    /** 判断当前网络是否可用且已验证 */
    public boolean isNetworkValidated(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network or no capabilities all count as not validated,
        // which makes isOnline go on to the probe.
        if (connectivityManager == null) {
            return false;
        } else {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            // Both capabilities are required, since a network can claim INTERNET while the system
            // has not validated that it really reaches the internet, e.g. behind a captive portal.
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
    }


    /**
     * 通过okhttp 探测请求判断是否有网
     */
    @WorkerThread
    public boolean probeConnectivity() {
        String url = "https://static-cdn.example/static/gnss_data/generate_204";
        // A new client is built for each probe with a 10 s connect timeout; other timeouts keep
        // the OkHttp defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            // Closing the body releases the connection. isSuccessful is true for any 2xx status,
            // and any IOException counts as offline.
            response.body().close();
            return response.isSuccessful();
        } catch (IOException ioException) {
            return false;
        }
    }
}
