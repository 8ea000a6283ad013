package com.didi.sdk.business.api;

/**
 * The city the driver is in: the city id of the last location fix (LocationProvider), null while
 * none is known.
 */
public final class CityService {

    private static final CityService INSTANCE = new CityService();

    private CityService() {
    }

    public static CityService getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        int cityId = LocationProvider.getInstance().getCityId();
        return cityId == 0 ? null : String.valueOf(cityId);
    }
}
