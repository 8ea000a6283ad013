package com.didichuxing.tracklib;

/**
 * The app the tracker runs in; the hitchhiking app prefixes its driver ids (DriverTrackingInfo).
 */
public enum AppSource {
    DIDI_HITCHHIKING
}
