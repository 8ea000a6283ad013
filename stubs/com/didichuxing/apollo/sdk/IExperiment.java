package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.jsbridge.IJson;

/**
 * Stand-in for the Apollo toggle SDK's experiment: its params, each read in the type of the
 * caller's default and falling back to it. getString and getInt are forms callers use.
 */
public interface IExperiment extends IJson {

    <T> T getParam(String key, T defaultValue);

    default String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    default int getInt(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }
}
