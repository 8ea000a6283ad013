/*
 * Checks that DriverTrackingInfo copies a host's tracker context, saves country and coordinate to
 * preferences per driver, compares them against the current context, and prefixes the driver id
 * for one app source and business type. The nested Context is a mutable ITrackerContext. Tests
 * change its fields between update calls, so one object can describe successive states.
 * TrackerConfigTest reuses it as well.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraInfo;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.TrackerUtils;

@RunWith(RobolectricTestRunner.class)
public class DriverTrackingInfoTest {

    /** A host's tracker context. */
    static class Context implements ITrackerContext {
        final String driverId;
        final String appKey;
        final String appSecret;
        /**
         * Defaults to 1, so a fresh context is not the 259 business type that gets the C prefix.
         */
        int bizType = 1;
        /**
         * Source, country and coordinate stay null until a test sets them.
         */
        AppSource source;
        Country country;
        GPSCoordinate coordinate;

        Context(String driverId, String appKey, String appSecret) {
            this.driverId = driverId;
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        /**
         * The token is built from the driver id, so the test can see that update copied it: driver
         * 42 gives t-42.
         */
        @Override public String getToken() { return "t-" + driverId; }
        @Override public String getDriverId() { return driverId; }
        @Override public String getAppKey() { return appKey; }
        @Override public String getAppSecret() { return appSecret; }
        @Override public int getBizType() { return bizType; }
        @Override public int getDataSourceType() { return 3; }
        @Override public Country getCountry() { return country; }
        @Override public GPSCoordinate getGPSCoordinate() { return coordinate; }
        @Override public AppSource getAppSource() { return source; }
    }

    /**
     * Supplies the Android context that save and the load methods use to reach preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedCountryAndCoordinateAreReadBackPerDriver() {
        Context ctx = new Context("42", "k", "s");
        ctx.country = new Country("CN");
        ctx.coordinate = new GPSCoordinate("gcj02");
        DriverTrackingInfo info = new DriverTrackingInfo();
        info.update(ctx, new ExtraInfo("extra"));
        assertEquals("t-42", info.getToken());
        assertEquals("extra", info.getExtraInfo());
        info.save(app);

        DriverTrackingInfo reloaded = new DriverTrackingInfo();
        // A fresh instance given a context with the same driver id but no country still reads CN
        // and gcj02, so the saved values are found by driver and are not held in the object that
        // saved them.
        reloaded.update(new Context("42", "k", "s"));
        assertEquals("CN", reloaded.loadCountry(app));
        assertEquals("gcj02", reloaded.loadCoordinate(app));
        // The current context here has no country, so the stored CN does not match until the
        // context carrying CN is applied.
        assertFalse(reloaded.isSameCountry(app));
        reloaded.update(ctx);
        assertTrue(reloaded.isSameCountry(app));
        assertTrue(reloaded.isSameCoordinate(app));
        assertEquals("extra", info.getExtraInfo());

        // Neither names nor values are stored as given.
        assertFalse(TrackerUtils.getPreferences(app).getAll().containsValue("CN"));
        // Driver 43 saved nothing, so loadCountry gives null even though driver 42's values are
        // stored.
        DriverTrackingInfo other = new DriverTrackingInfo();
        other.update(new Context("43", "k", "s"));
        assertNull(other.loadCountry(app));
    }

    @Test
    public void hitchhikingDriversOfBizType259GetThePrefix() {
        Context ctx = new Context("123", "k", "s");
        DriverTrackingInfo info = new DriverTrackingInfo();
        info.update(ctx);
        assertEquals("123", info.getFullDriverId());
        // The prefix needs both conditions: the hitchhiking source alone leaves 123 unchanged, and
        // only with bizType 259 added does it become C123.
        ctx.source = AppSource.DIDI_HITCHHIKING;
        info.update(ctx);
        assertEquals("123", info.getFullDriverId());
        ctx.bizType = 259;
        info.update(ctx);
        assertEquals("C123", info.getFullDriverId());
    }
}
