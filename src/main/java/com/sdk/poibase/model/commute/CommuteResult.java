/*
 * A commute-info response built on BaseNetResponse; toString prints its errno, then the work time,
 * home time and trip-message flag joined by slashes, or null when there is no info.
 */
package com.sdk.poibase.model.commute;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The driver's commute info as the back end holds it. */
public class CommuteResult extends BaseNetResponse {
    public CommuteInfo commuteInfo;

    public static class CommuteInfo {
        public String toWorkTime;
        public String toHomeTime;
        public int isTripMessageTipsOpen;
    }

    @Override
    public String toString() {
        return "CommuteResult{errno=" + errno + ", commuteInfo=" + (commuteInfo == null ? null
                : commuteInfo.toWorkTime + "/" + commuteInfo.toHomeTime + "/" + commuteInfo.isTripMessageTipsOpen) + "}";
    }
}
