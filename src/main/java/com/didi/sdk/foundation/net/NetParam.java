package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: either a full url, or a domain (base URL) and a path joined by "/"; its type,
 * the thread its callback runs on (MAIN unless set) and its parameters in insertion order.
 */
public class NetParam {

    public final String url;
    public final String domain;
    public final String path;
    public final NetRequestType callType;
    public final ThreadType threadType;
    public final Map<String, Object> params;

    private NetParam(Builder builder) {
        this.url = builder.url;
        this.domain = builder.domain;
        this.path = builder.path;
        this.callType = builder.callType;
        this.threadType = builder.threadType;
        this.params = builder.params;
    }

    /** The address the request goes to: url when set, else domain + "/" + path (path alone without a domain). */
    public String getFullUrl() {
        if (url != null && url.length() > 0) {
            return url;
        }
        String base = domain == null ? "" : domain;
        if (path == null || path.length() == 0) {
            return base;
        }
        if (base.isEmpty() || base.endsWith("/") || path.startsWith("/")) {
            return base + path;
        }
        return base + "/" + path;
    }

    public static class Builder {
        private String url;
        private String domain;
        private String path;
        private NetRequestType callType = NetRequestType.POST;
        private ThreadType threadType = ThreadType.MAIN;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder callType(NetRequestType callType) {
            this.callType = callType;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder putParams(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder params(Map<String, ?> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }
    }
}
