package com.didi.sdk.business.core.sfc.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the driver confirms for a carpool trip: the car's seats.
 */
public class ConfirmInfo {

    @SerializedName("seat_info")
    public SeatInfo seatInfo;

    public static class SeatInfo {
        /** Passengers the driver takes at most. */
        @SerializedName("passenger_limit")
        public Integer passengerLimit;
        @SerializedName("seat_count")
        public Integer seatCount;
    }
}
