/*
 * Gives one shared instance whose getCurrentCity wraps the location provider's current city id in
 * a new City each call, so a City already handed out does not follow later changes.
 */
package dc0;

import com.didi.sdk.business.api.LocationProvider;

/** The city the driver is in, from the last location fix. */
public class CityManager {

    private static final CityManager INSTANCE = new CityManager();

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public City getCurrentCity() {
        return new City(LocationProvider.getInstance().getCityId());
    }

    public static class City {
        private final int cityId;

        public City(int cityId) {
            this.cityId = cityId;
        }

        public int getCityId() {
            return cityId;
        }
    }
}
