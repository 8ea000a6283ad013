package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo toggle SDK's toggle: whether it is allowed (on) and its experiment, null
 * when it has none. isAllow/isOn are the forms some callers use.
 */
public interface IToggle {

    boolean allow();

    IExperiment getExperiment();

    default boolean isAllow() {
        return allow();
    }

    default boolean isOn() {
        return allow();
    }
}
