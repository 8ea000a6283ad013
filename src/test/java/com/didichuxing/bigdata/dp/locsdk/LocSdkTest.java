/*
 * Checks the shared system-location cache and the network check under Robolectric. Locations built
 * by one helper go through addLocation, and the tests then read getLatestIfReady, validLocations,
 * historyLocations and getRawLocations to see where each one was filed. The cache is a
 * process-wide instance, so setUp empties its history and raw lists before every test. The network
 * test registers shadow capabilities for the active network and expects DNetWorkUtils to report
 * validated, and online, only after VALIDATED is added.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class LocSdkTest {

    /**
     * getInstance hands every test the same object, so state left by one test would count toward
     * the next test's thresholds unless setUp clears it.
     */
    private final DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();

    @Before
    public void setUp() {
        cache.clearHistory();
        cache.clearRawLocations();
    }

    /**
     * Builds a "gps" Location; accuracy is in metres and time in milliseconds, and the time values
     * are what the speed and ordering cases below are built from.
     */
    private static Location fix(double lat, double lng, float accuracy, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(time);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void cacheGivesTheLatestOnceEnoughPlausibleFixesAreIn() {
        // ~111 m of latitude every 10 s is 11 m/s: plausible; the config asks for 3 valid fixes.
        cache.addLocation(fix(39.900, 116.3, 5, 0));
        cache.addLocation(fix(39.901, 116.3, 5, 10_000));
        // Two plausible locations are not enough yet: 0.001° of latitude is about 111 m, covered
        // in 10 s, which is about 11 m/s.
        assertNull(cache.getLatestIfReady());
        Location third = fix(39.902, 116.3, 5, 20_000);
        cache.addLocation(third);
        assertEquals(39.902, cache.getLatestIfReady().getLatitude(), 1e-9);
        // The raw list holds each added location, valid or not.
        assertEquals(3, cache.getRawLocations().size());
    }

    @Test
    public void cacheFilesImplausibleFixesUnderHistoryAndDropsBadOnes() {
        // Accuracy 90 m is the widest used here, and the test expects it to be left out of
        // validLocations even when nothing valid exists yet.
        cache.addLocation(fix(39.900, 116.3, 90, 0));      // confidence 0.1: not a first valid fix
        assertTrue(cache.validLocations.isEmpty());
        cache.addLocation(fix(39.900, 116.3, 5, 1_000));
        // 0.010° is about 1.1 km in 1 s, about 1100 m/s, so it goes to history while the valid
        // list keeps one entry.
        cache.addLocation(fix(39.910, 116.3, 5, 2_000));   // 1.1 km in 1 s: too fast
        assertEquals(1, cache.validLocations.size());
        assertEquals(1, cache.historyLocations.size());
        // 0.0000001° is about 1 cm from the last valid point, so it takes that point's place and
        // the count stays 1 with time 3000.
        cache.addLocation(fix(39.9000001, 116.3, 5, 3_000)); // under 5 m: replaces the last
        assertEquals(1, cache.validLocations.size());
        assertEquals(3_000, cache.validLocations.getLast().getTime());
        // Time 500 is earlier than the last valid 3000, so neither list grows.
        cache.addLocation(fix(39.900, 116.3, 5, 500));     // time went back: dropped
        assertEquals(1, cache.validLocations.size());
        assertEquals(1, cache.historyLocations.size());
        cache.addLocation(fix(0, 0, 5, 4_000));            // not a real position
        // Five adds give five raw entries, including the dropped and the 0,0 ones: the raw list is
        // unfiltered.
        assertEquals(5, cache.getRawLocations().size());
    }

    @Test
    public void networkIsOnlineOnlyWhenTheActiveNetworkIsValidated() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts with INTERNET only, which the first check must not treat as validated.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        DNetWorkUtils utils = DNetWorkUtils.getInstance();
        assertFalse(utils.isNetworkValidated(context));
        // The same caps object was registered above, so adding VALIDATED here changes what the
        // next check sees.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertTrue(utils.isNetworkValidated(context));
        assertTrue(utils.isOnline(context));
    }
}
