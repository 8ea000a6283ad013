package com.didichuxing.tracklib;

/**
 * What the host app tells the security tracker about the signed-in driver and the app: the
 * tracker reads it through TrackerConfig and DriverTrackingInfo.
 */
public interface ITrackerContext {
    String getToken();

    String getDriverId();

    String getAppKey();

    String getAppSecret();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
