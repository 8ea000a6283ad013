package com.didichuxing.tracklib;

import java.util.Map;

/**
 * The environment the host app gives the security tracker: the gateway URL and the headers sent
 * with every gateway request.
 */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
