package com.didiglobal.lolly.config;

import com.didiglobal.lolly.HttpDnsManager;

import java.util.List;

/**
 * How HTTP DNS sends its host queries: the app hands in the request.
 */
public final class Http {

    private Http() {
    }

    /** Queries the hosts and answers the server's response text ("" on failure) to the callback. */
    public interface HttpApi {
        void query(List<String> hosts, HttpDnsManager.HttpDnsCallback callback);
    }
}
