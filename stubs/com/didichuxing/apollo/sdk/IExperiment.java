package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle SDK's experiment: its parameters by name. sixtyninefkgqgot is the
 * parameter read with a default, under the name callers use.
 */
public interface IExperiment {
    <T> T sixtyninefkgqgot(String key, T defaultValue);
}
