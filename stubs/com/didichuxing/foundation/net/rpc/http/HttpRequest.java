package com.didichuxing.foundation.net.rpc.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RPC library's HTTP request (com.didichuxing.foundation.net.rpc.http), which
 * Maven Central does not serve. The app only hands parameters to its Builder (CommonParams).
 */
public class HttpRequest {

    /** Collects the request's named parameters in the order they are added. */
    public static class Builder {
        private final List<String[]> params = new ArrayList<>();

        public Builder param(String name, String value) {
            params.add(new String[]{name, value});
            return this;
        }
    }
}
