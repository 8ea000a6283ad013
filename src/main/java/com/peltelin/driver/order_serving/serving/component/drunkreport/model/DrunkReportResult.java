package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Answer to a drunk-driving report.
 */
public class DrunkReportResult extends BaseNetResponse {

    public Data data;

    /** The report as the back end took it. */
    public static class Data {
    }
}
