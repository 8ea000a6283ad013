/*
 * Sets up host-name resolution for OkHttp, either through the HttpDns library or through the
 * system resolver. initDns runs once: if the input disallows HttpDns it stores Dns.SYSTEM and
 * clears dnsEnabled. Otherwise it builds a DnsParam from the input plus two Apollo toggles, and
 * passes the library an HTTP callback (queryHosts) and a trace callback that sends events to
 * Omega. It then returns lookupHost, which falls back to the system resolver on any error. The
 * static fields dns, dnsParam and dnsEnabled hold that result, and startHttpDns must only be
 * called after initDns.
 */
package d50;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;
import com.didiglobal.lolly.HttpDns;
import com.didiglobal.lolly.HttpDnsManager;
import com.didiglobal.lolly.config.DnsParam;
import com.didiglobal.lolly.config.Http;
import com.didiglobal.lolly.config.LollyConfig;
import com.didiglobal.lolly.config.Trace;
import com.didiglobal.lolly.db.DBCacheType;

import g50.Ipv6Utils;
import g50.LogUtil2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import r50.Preconditions;

import m50.HttpClients;

/**
 * HttpDns初始化
 */
public class HttpDnsConfig {
    public static final String TAG = "DnsConfig";
    public static DnsParam dnsParam;
    /**
     * Null until initDns; any non-null value, including Dns.SYSTEM, makes a later initDns call
     * throw.
     */
    public static Dns dns;
    /**
     * Starts true and is cleared only by initDns when the input disallows HttpDns; startHttpDns
     * reads it to decide whether to do anything.
     */
    public static boolean dnsEnabled = true;

    /**
     * Starts from the input's allow flag and host lists, then adds IPv6 weights and TTL or cache
     * settings, each only when its toggle name is non-empty and the toggle is allowed; otherwise
     * the builder's own defaults remain.
     */
    public static DnsParam buildDnsParam(DnsInput dnsInput, String ipv6ApolloName, String dnsApolloName) {
        DnsParam.Builder builder = new DnsParam.Builder();
        builder.allow(dnsInput.isAllowed());
        builder.blackHosts(dnsInput.getBlackHosts());
        builder.preHosts(dnsInput.getPreHosts());

        LogUtil2.info(TAG, String.format("HttpDns ipv6Apollo name is [%s]", ipv6ApolloName));

        if (!TextUtils.isEmpty(ipv6ApolloName)) {
            IToggle toggle = Apollo.getToggle(ipv6ApolloName);
            if (toggle.isAllow()) {
                IExperiment experiment = toggle.getExperiment();
                String ipv6 = experiment.getString("ipv6", "");

                LogUtil2.info("push-debug", "ipv6: " + ipv6);

                Map<String, Float> ipv6UrlMap = new HashMap<>();
                List<String> ipv6Hosts = new ArrayList<String>();
                try {
                    if (!TextUtils.isEmpty(ipv6)) {
                        // The experiment value is a JSON array of "url[,weight]" strings; for
                        // ["a.com/x,0.5","b.com"] the map becomes {a.com/x=0.5, b.com=1.0}.
                        JSONArray ipv6Array = new JSONArray(ipv6);
                        for (int i = 0; i < ipv6Array.length(); i++) {
                            String item = ipv6Array.optString(i, "");
                            String[] split = item.split(",");
                            // 遇到无效条目时停止解析
                            if (split.length < 1 || TextUtils.isEmpty(split[0])) {
                                // An empty item splits to [""], so it reaches this break; entries
                                // parsed before it are kept and later ones are dropped.
                                break;
                            }
                            String url = split[0];
                            if (split.length == 1) {
                                ipv6UrlMap.put(url, 1.0f);
                            } else {
                                float weight = 1.0f;
                                try {
                                    // A weight that does not parse as a float keeps the 1.0
                                    // default, so "a.com,abc" maps to 1.0.
                                    weight = Float.parseFloat(split[1]);
                                } catch (Exception ignored) {
                                }
                                ipv6UrlMap.put(url, weight);
                            }
                            ipv6Hosts.add(extractHost(url));
                        }
                    }
                } catch (JSONException exception) {
                    // A malformed array keeps whatever entries were added before the error, and
                    // that partial map is still passed to the builder below.
                    LogUtil2.info(TAG, "parseConfig: " + Log.getStackTraceString(exception));
                }
                LogUtil2.info("push-debug", "ipv6UrlMap: " + ipv6UrlMap.toString());
                LogUtil2.info("push-debug", "ipv6Hosts: " + ipv6Hosts.toString());
                builder.ipv6UrlMap(ipv6UrlMap);
            }
        }
        LogUtil2.info(TAG, String.format("HttpDns dnsApollo name is [%s]", dnsApolloName));
        if (!TextUtils.isEmpty(dnsApolloName)) {
            IToggle toggle = Apollo.getToggle(dnsApolloName);
            if (toggle.isAllow()) {
                IExperiment experiment = toggle.getExperiment();
                // Each value falls back to the second argument when the experiment lacks the key;
                // use_cache falls back to the integer value of NO_CACHE.
                int min_ttl = experiment.getInt("min_ttl", 86400);
                int use_cache = experiment.getInt("use_cache", DBCacheType.NO_CACHE.getValue());
                LogUtil2.info(TAG, use_cache == 0 ? "use_cache not allow" : "use_cache type = " + use_cache);
                DBCacheType cacheType = DBCacheType.valueOf(use_cache);

                // These flags are true only for exactly 1, so a value of 2 yields false.
                boolean extendTTL = experiment.getInt("extend_ttl", 0) == 1;
                LogUtil2.info(TAG, String.format("extend ttl => [%s]", extendTTL));

                int bufferTime = experiment.getInt("buffer_time", 0);
                int bufferCount = experiment.getInt("buffer_count", 0);

                // 降级配置
                boolean downgrade = experiment.getInt("downgrade", 0) == 1;
                LogUtil2.info(TAG, String.format("downgrade => [%s]", downgrade));

                builder.minTTL(min_ttl)
                        .dbCacheType(cacheType)
                        .extendTTL(extendTTL)
                        .downgrade(downgrade)
                        .bufferTime(bufferTime)
                        .bufferCount(bufferCount);
            }
        }
        return builder.build();
    }

    public static Trace.TraceApi createTraceApi() {
        // Each call returns a new lambda that forwards to trackOmegaEvent; getTraceApi uses the
        // same path.
        return (eventId, labelId, attributes) ->
                trackOmegaEvent(eventId, labelId, attributes);
    }

    public static boolean supportsIpv6() {
        return Ipv6Utils.isSupported();
    }

    @Nullable
    public static DnsParam getDnsParam() {
        return dnsParam;
    }

    public static boolean isDnsEnabled(){
        return dnsEnabled;
    }

    /**
     * Cuts at the first slash: "a.com/path" gives "a.com", a value without a slash is returned
     * whole, and null or empty gives "".
     */
    public static String extractHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf('/');
            return index >= 0 ? url.substring(0, index) : url;
        }
        return "";
    }

    /**
     * Any Error or Exception from HttpDns, not only UnknownHostException, triggers a retry through
     * the system resolver, whose own UnknownHostException then propagates to the caller.
     */
    public static List lookupHost(String hostname) throws UnknownHostException {

        List result = null;
        try {
            result = HttpDns.getInstance().lookup(hostname);
        } catch (Error | Exception error){
            error.printStackTrace();
            LogUtil2.error(TAG, "dns error " + error.getMessage(), new Exception("httpDns error|exception ", error));
            result = Dns.SYSTEM.lookup(hostname);
        }
        return result;
    }


    /**
     * Does nothing when initDns chose the system resolver; otherwise dns must already have been
     * set by initDns.
     */
    public static void startHttpDns(){
        if (!isDnsEnabled()){
            return;
        }
        Preconditions.checkNotNull(dns, "dns 还未初始化！");
        HttpDnsManager.getInstance().start();
    }

    /**
     * 请保证线程安全性。
     */
    public static synchronized Dns initDns(Context context, DnsInput dnsInput) {
        if (dns != null) {
            throw new RuntimeException("Dns 不能重复初始化！");
        }

        Preconditions.checkNotNull(context, "context 不能为空！");
        Preconditions.checkNotNull(dnsInput, "dnsInput 不能为空！");
        validateInput(dnsInput);

        if (!dnsInput.isAllowed()) {
            dnsEnabled = false;
            return dns = Dns.SYSTEM;
        }

        // The two toggle names are fixed here rather than taken from dnsInput.
        dnsParam = buildDnsParam(dnsInput, "carrot_ipv6", "carrot_httpdns");

        LollyConfig lollyConfig = new LollyConfig.Builder()
                .dnsParam(dnsParam)
                .httpApi(buildHttpApi(dnsInput))
                .traceApi(createTraceApi())
                .build();


        HttpDnsManager.getInstance().init(context, lollyConfig);
        return dns = HttpDnsConfig::lookupHost;
    }

    public static Http.HttpApi buildHttpApi(DnsInput dnsInput) {

        // The lambda captures dnsInput, so each batch request reads the url and uid from it at
        // request time.
        return (requestList, callback) -> queryHosts(dnsInput, requestList, callback);
    }



    public static void validateInput(DnsInput dnsInput) {
        // Url and uid are required only when HttpDns is allowed; a disallowed input passes with
        // any values.
        if (!dnsInput.isAllowed()) {
            return;
        }

        if (TextUtils.isEmpty(dnsInput.getUrl()) || TextUtils.isEmpty(dnsInput.getUid())) {
            throw new IllegalArgumentException("'url' or 'uid' or 'apolloName'，isEmpty");
        }

    }


    @Nullable
    public static Dns getDns() {
        return dns;
    }

    /**
     * 域名Dns解析
     */
    public static void queryHosts(final DnsInput dnsInput, List<String> hostList, final HttpDnsManager.HttpDnsCallback httpDnsCallback) {
        if (hostList == null || hostList.size() == 0) {
            httpDnsCallback.onResponse("");
            return;
        }
        String url = dnsInput.getUrl();
        String uid = dnsInput.getUid();
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append("v=1.0.0");
        //判断uid是否为空
        if (!TextUtils.isEmpty(uid)) {
            builder.append("&uid=");
            builder.append(uid);
        }
        if (supportsIpv6()) {
            builder.append("&ipv6=1");
        }
        LogUtil2.info(TAG, "[batchQueryHosts]  supportIpv6:" + supportsIpv6());
        StringBuilder hostBuilder = new StringBuilder();
        // Hosts are joined with single spaces, so ["a","b"] is sent as the form field hosts="a b".
        for (int i = 0, n = hostList.size(); i < n; i++) {
            if (i == 0) {
                hostBuilder.append(hostList.get(i));
            } else {
                hostBuilder.append(" ").append(hostList.get(i));
            }
        }
        FormBody requestBody = new FormBody.Builder()
                .add("hosts", hostBuilder.toString())
                .build();
        Request request = new Request.Builder()
                .url(builder.toString())
                .post(requestBody)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        Call call = HttpClients.client.getOkHttpClient().newCall(request);
        LogUtil2.info(TAG, "dns request start:::");
        // The request runs asynchronously, and each outcome ends in exactly one
        // httpDnsCallback.onResponse call, with either the body text or "".
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtil2.error(TAG, "dns onFailure error:::", e);
                // A transport failure reports "" to the library and records the exception class
                // and message as a trace event.
                httpDnsCallback.onResponse("");
                Map<String, Object> data = new HashMap<>();
                data.put("attr_http_dns_resp_exception_detail", e.getClass().getSimpleName() + " " + e.getMessage());
                getTraceApi().trackEvent("id_http_dns_resp_exception",
                        "label_http_dns_resp_failure", data);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String responseStr = "";
                // A status other than 200 closes the response without reading the body, records
                // the response as a trace event, and reports "".
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("attr_http_dns_resp_exception_detail", response.toString());
                    getTraceApi().trackEvent("id_http_dns_resp_exception",
                            "label_http_dns_resp_code_abnormal", data);
                    response.close();
                } else {
                    try {
                        // If reading the body fails, responseStr stays "" and that empty string is
                        // what the callback receives.
                        responseStr = Objects.requireNonNull(response.body()).string();
                    } catch (Exception e) {
                        LogUtil2.error(TAG, "dns onResponse error:::", e);
                    }
                }
                LogUtil2.info(TAG, "dns response:::" + responseStr);
                httpDnsCallback.onResponse(responseStr);
            }
        });
    }

    public static Trace.TraceApi getTraceApi() {
        return createTraceApi();
    }


    /**
     * Exceptions from tracking are swallowed so that a reporting failure cannot interrupt a DNS
     * request or response.
     */
    public static void trackOmegaEvent(String eventId, String labelId, Map<String, Object> attributes) {
        try {
            Omega.trackEvent(eventId, labelId, attributes);
        } catch (Exception ignored) {
        }
    }

}
