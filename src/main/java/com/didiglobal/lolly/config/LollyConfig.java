/*
 * Bundles the DNS parameters with the app's query and tracking hooks. HttpDnsManager.init stores
 * the bundle, and later lookups read it through HttpDnsManager.config.
 */
package com.didiglobal.lolly.config;

/**
 * HTTP DNS set-up: its parameters, and the app's request and tracking hooks.
 */
public final class LollyConfig {

    public final DnsParam dnsParam;
    public final Http.HttpApi httpApi;
    public final Trace.TraceApi traceApi;

    private LollyConfig(Builder builder) {
        // Without parameters the config gets a default DnsParam whose allow is false, so HttpDns
        // hands every host to the system resolver.
        dnsParam = builder.dnsParam != null ? builder.dnsParam : new DnsParam.Builder().build();
        // A null httpApi makes query return at once, and a null traceApi skips the query event.
        httpApi = builder.httpApi;
        traceApi = builder.traceApi;
    }

    public static final class Builder {
        private DnsParam dnsParam;
        private Http.HttpApi httpApi;
        private Trace.TraceApi traceApi;

        public Builder dnsParam(DnsParam dnsParam) {
            this.dnsParam = dnsParam;
            return this;
        }

        public Builder httpApi(Http.HttpApi httpApi) {
            this.httpApi = httpApi;
            return this;
        }

        public Builder traceApi(Trace.TraceApi traceApi) {
            this.traceApi = traceApi;
            return this;
        }

        public LollyConfig build() {
            return new LollyConfig(this);
        }
    }
}
