package com.didichuxing.apollo.sdk.log;

import java.util.List;
import java.util.Map;

/** Stand-in for the Apollo toggle SDK's read log: the key/value params of one toggle read. */
public class ApolloLog {

    private final List<Map.Entry<String, Object>> params;

    public ApolloLog(List<Map.Entry<String, Object>> params) {
        this.params = params;
    }

    public List<Map.Entry<String, Object>> params() {
        return params;
    }
}
