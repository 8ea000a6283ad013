package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle SDK's toggle (feature switch with its experiment). Callers use the
 * member names as they call them: sixtyninephspm is whether the toggle is on, sixtyninevdwcou
 * its experiment.
 */
public interface IToggle {
    boolean sixtyninephspm();

    IExperiment sixtyninevdwcou();
}
