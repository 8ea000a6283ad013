package com.didichuxing.foundation.net.rpc.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the RPC library's HTTP request (com.didichuxing.foundation.net.rpc.http), which
 * Maven Central does not serve: a URL and its named parameters, in the order they were added.
 */
public class HttpRequest {

    private final String url;
    private final List<String[]> params;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.params = Collections.unmodifiableList(new ArrayList<>(builder.params));
    }

    public String getUrl() {
        return url;
    }

    /** Parameters in the order they were added; each entry is {name, value}. */
    public List<String[]> getParams() {
        return params;
    }

    public static class Builder {
        private String url;
        private final List<String[]> params = new ArrayList<>();

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder param(String name, String value) {
            params.add(new String[]{name, value});
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
